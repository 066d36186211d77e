/*
 * Annotation that carries an integer code and a NumberEncoding policy, which defaults to
 * NumberEncoding.DEFAULT.
 */
package app.events;

@v9.b_2
public @interface RetentionOption {
    int code();

    NumberEncoding policy() default NumberEncoding.DEFAULT;
}
