/*
 * Checks that V3RemoteCatalogStore loads the bundled catalog into the shared V3RuntimeConfig
 * singleton. Selecting a known game and mode must succeed, and an unknown mode must fail with a
 * profile error that clears the active profile. A remote catalog is accepted only when its SHA-256
 * and version window check out, and clear() goes back to the bundled catalog. setUp and tearDown
 * both reset the singleton, so every test starts with no active profile and leaves none behind.
 */
package app.pridevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class V3CatalogTest {
    private Context context;
    private V3RemoteCatalogStore store;

    @Before
    public void setUp() {
        // INSTANCE lives for the whole JVM, so a profile selected by an earlier test would still
        // be active without this reset.
        V3RuntimeConfig.INSTANCE.reset();
        context = RuntimeEnvironment.getApplication();
        store = new V3RemoteCatalogStore(context);
    }

    @After
    public void tearDown() {
        V3RuntimeConfig.INSTANCE.reset();
    }

    @Test
    public void bundledCatalogSelectsDoudizhuAndRefusesUnknownMode() {
        // Loads the catalog into the runtime config; selectGameMode below finds its profiles only
        // after this call.
        store.applyActiveCatalog();

        V3RuntimeConfig.ConfigResult selected = V3RuntimeConfig.INSTANCE.selectGameMode("doudizhu", "jj_doudizhu");
        assertTrue(selected.getSuccess());
        V3ModeRules rules = V3RuntimeConfig.INSTANCE.getActiveProfile().getRules();
        assertEquals(3, rules.getPlayerCount());
        assertEquals(17, rules.getInitialHandCount());
        assertEquals(54, rules.getTotalRankCount());

        V3RuntimeConfig.ConfigResult unknown = V3RuntimeConfig.INSTANCE.selectGameMode("doudizhu", "no_such_mode");
        assertFalse(unknown.getSuccess());
        assertEquals(V3RuntimeConfig.CODE_PROFILE_INVALID, unknown.getErrorCode());
        assertEquals("V3 profile is invalid: doudizhu/no_such_mode", unknown.getErrorMessage());
        // A failed selection does not keep the doudizhu profile chosen above; afterwards there is
        // no active profile at all.
        assertNull(V3RuntimeConfig.INSTANCE.getActiveProfile());

        // setGameProfile names the runtime profile (game id, software id).
        assertTrue(store.selectGameProfile("paodekuai", "jj").getSuccess());
        // The store builds the mode id from the software id and the game id: "jj" and "paodekuai"
        // give "jj_paodekuai".
        assertEquals("jj_paodekuai", V3RuntimeConfig.INSTANCE.getModeId());
        // The paodekuai rules count 48 ranks where doudizhu counts 54, which shows the profile
        // really changed.
        assertEquals(48, V3RuntimeConfig.INSTANCE.getActiveProfile().getRules().getTotalRankCount());
    }

    @Test
    public void remoteInstallChecksSha256AndVersionWindowAndClearRestoresBundled() throws Exception {
        store.applyActiveCatalog();
        // Starts from the bundled jj asset and raises schemaVersion to 2, so getStatus can tell
        // the remote catalog apart from the bundled one at schemaVersion 1.
        String remoteJson = new JSONObject(new V3PresetCatalogLoader(context).readAsset("config/v3_catalog/apps/jj.json"))
                .put("schemaVersion", 2)
                .put("defaultSelection", new JSONObject().put("gameId", "doudizhu").put("modeId", "jj_doudizhu"))
                .toString();
        String sha256 = V3RemoteCatalogStore.sha256Hex(remoteJson);

        // Hashing the JSON with a trailing space gives a digest that does not match the payload,
        // so install throws and the catalog is left as it was.
        assertThrows(IllegalArgumentException.class, () -> store.install(
                new RemoteCatalogCandidate(ReleaseChannel.STABLE, 5L, 0L, null, V3RemoteCatalogStore.sha256Hex(remoteJson + " "), remoteJson)));
        // With the third argument one above the app's own version code, the running app falls
        // outside the candidate's version window and install throws.
        assertThrows(IllegalArgumentException.class, () -> store.install(
                new RemoteCatalogCandidate(ReleaseChannel.STABLE, 5L, store.getAppVersionCode() + 1, null, sha256, remoteJson)));
        // Neither refused candidate replaced the bundled catalog.
        assertEquals("bundled", store.getStatus().get("source"));

        Map<String, Object> installed = store.install(
                new RemoteCatalogCandidate(ReleaseChannel.STABLE, 5L, 0L, null, sha256, remoteJson)).toMap();
        assertEquals(Boolean.TRUE, installed.get("installed"));
        assertEquals(sha256, installed.get("sha256"));
        Map<String, Object> status = store.getStatus();
        assertEquals("remote", status.get("source"));
        assertEquals(2, status.get("schemaVersion"));
        assertEquals(5L, status.get("catalogVersion"));
        // refresh re-reads the now-remote catalog and must still find a valid active profile in
        // it.
        assertTrue(V3RuntimeConfig.INSTANCE.refresh().getSuccess());

        // clear() reports true, and status drops back to the bundled source and its schemaVersion
        // 1.
        assertTrue(store.clear());
        status = store.getStatus();
        assertEquals("bundled", status.get("source"));
        assertEquals(1, status.get("schemaVersion"));
    }
}
