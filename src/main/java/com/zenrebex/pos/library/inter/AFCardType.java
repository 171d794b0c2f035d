package com.zenrebex.pos.library.inter;

/**
 * The kind of card the reader detected (reader codes 2, 1 and 3). The ordinal is sent as the PIN-block format, so the
 * order stays as it is.
 */
public enum AFCardType {
    /**
     * The shown code never reads these constants; any meaning comes from their names and their
     * order.
     */
    IC_CARD,
    MAGNETIC_CARD,
    /**
     * Add new constants after RF_CARD so that the existing ordinals keep their values.
     */
    RF_CARD
}
