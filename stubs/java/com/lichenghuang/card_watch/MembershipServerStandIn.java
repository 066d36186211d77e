package com.lichenghuang.card_watch;

import app.ellavio.CardWatchConstants;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Stand-in for the membership server the app's front end asks for the user's membership state
 * (the front end and its server are not in this repository and can't be reached here). It always
 * answers: membership expired, points not sufficient; nothing can change that answer. The start
 * run (README "Start") sends this answer to the launcher Activity as the front end would, with
 * setMembershipExpiryHandInitGate, so the membership expiry gate stays in force.
 */
public final class MembershipServerStandIn {
    @NotNull
    public static final MembershipServerStandIn INSTANCE = new MembershipServerStandIn();

    private MembershipServerStandIn() {
    }

    /**
     * The server's answer as the setMembershipExpiryHandInitGate arguments: a new map each call.
     */
    @NotNull
    public final Map<String, Object> fetchMembershipState() {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put(CardWatchConstants.SettingKeys.expiredKey, Boolean.TRUE);
        state.put(CardWatchConstants.SettingKeys.pointsSufficientKey, Boolean.FALSE);
        return state;
    }
}
