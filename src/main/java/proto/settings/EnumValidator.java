/*
 * Enum check that accepts exactly the numbers 0 and 1 and rejects every other int.
 */
package proto.settings;

import protomsg.EnumVerifier;

public final class EnumValidator implements EnumVerifier {
   public static final EnumVerifier VALIDATOR = new EnumValidator();

   @Override
   public final boolean isValid(int number) {
      return number == 0 || number == 1;
   }
}
