/*
 * Five text weights listed from lightest to heaviest, so ordinal grows with weight.
 */
package payment.app.common.cmodel.local

enum class TextWeight {
    REGULAR,
    MEDIUM,
    SEMI_BOLD,
    BOLD,
    EXTRA_BOLD
}
