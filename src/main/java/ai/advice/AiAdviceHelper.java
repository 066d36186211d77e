package ai.advice;

import df.l_2;
import df.m_2;
import pd.m0_2;

import yd.u_2;

public final class AiAdviceHelper {
    @l_2
    public static final AiAdviceHelper INSTANCE = new AiAdviceHelper();

    /**
     * The subtraction is done in long before u_2.v receives it, so it can wrap first. For example,
     * Long.MIN_VALUE minus 1 wraps to Long.MAX_VALUE.
     */
    public final long subtractNonNegative(long left, long right) {
        return u_2.v(left - right, 0L);
    }

    public final boolean passThrough(boolean value) {
        return value;
    }

    public final boolean matchesSignature(@m_2 String signature, @l_2 String newSignature) {
        m0_2.p(newSignature, "newSignature");
        return m0_2.g(signature, newSignature);
    }
}
