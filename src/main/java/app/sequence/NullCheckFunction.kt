/*
 * A singleton predicate that returns true exactly when its argument is null.
 */
package app.sequence

object NullCheckFunction : Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean {
        return value == null
    }
}
