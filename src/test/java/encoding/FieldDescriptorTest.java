/*
 * Pins FieldDescriptor's value rules: equality and hash come from the name plus any added
 * properties, a property is looked up by its annotation type, and a descriptor already built is
 * not changed by later calls on the same builder.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class FieldDescriptorTest {
    @Deprecated
    private static int annotated;

    private static Deprecated property() throws NoSuchFieldException {
        return FieldDescriptorTest.class.getDeclaredField("annotated").getAnnotation(Deprecated.class);
    }

    @Test
    public void descriptorsAreEqualByNameAndPropertiesAndKeepWhatWasBuilt() throws Exception {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("x");
        FieldDescriptor plain = builder.build();
        // The same builder is reused after build(), and the assertions below require plain to stay
        // without the property added here.
        FieldDescriptor tagged = builder.addProperty(property()).build();

        assertEquals(FieldDescriptor.of("x"), plain);
        assertEquals(FieldDescriptor.of("x").hashCode(), plain.hashCode());
        assertNotEquals(plain, tagged);
        assertNull(plain.getProperty(Deprecated.class));
        assertSame(property(), tagged.getProperty(Deprecated.class));
        assertEquals("x", tagged.getName());
    }
}
