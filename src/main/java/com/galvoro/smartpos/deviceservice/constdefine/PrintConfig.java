package com.galvoro.smartpos.deviceservice.constdefine;

/**
 * This class contains constants and configuration values related to print alignment,
 * fonts, and offsets. These constants define various alignment modes, font levels,
 * and style options that can be used in the printing process.
 */
public class PrintConfig {

    /**
     * Contains constants for font and alignment keys used in the printing process.
     */
    public static final String alignKey = "align"; // Key for alignment settings.
    /**
     * These are the same strings as alignKey and fontKey in PrintAlignKeys, so either constant
     * names the same entry.
     */
    public static final String fontKey = "font";   // Key for font settings.

    /**
     * Contains constants for defining the offset of the print data.
     */
    public class PrintOffsetGroup {

        /**
         * Defines the keys for offset and expected height.
         */
        public class PrintOffsetKeys {
            public static final String offsetKey = "offset";               // Key for the offset value.
            public static final String expectedHeightKey = "expectedHeight"; // Key for the expected height.
        }
    }

    /**
     * Contains constants for defining various print configuration values.
     */
    public class PrintAlignConfig {

        /**
         * Contains constants for alignment, font, bold and newline options.
         */
        public class PrintAlignKeys {
            /**
             * Each boolean pair below is a plain true and false stored under the key just above
             * it.
             */
            public static final String boldKey = "bold";     // Key for enabling/disabling bold text.
            public static final boolean BOLD_ON = true;      // Value for enabling bold text.
            public static final boolean BOLD_OFF = false;    // Value for disabling bold text.

            public static final String newlineKey = "newline"; // Key for newline settings.
            public static final boolean NEWLINE_ON = true;     // Value for enabling newline.
            public static final boolean NEWLINE_OFF = false;   // Value for disabling newline.

            /**
             * This repeats the top-level "align" key string.
             */
            public static final String alignKey = "align";    // Key for alignment settings.
            /**
             * Alignment values 0 to 2 are the same numbers PrintPixelKeys uses.
             */
            public static final int ALIGN_LEFT = 0;           // Left alignment.
            public static final int ALIGN_CENTER = 1;         // Center alignment.
            public static final int ALIGN_RIGHT = 2;          // Right alignment.

            public static final String fontKey = "font";      // Key for font settings.
            /**
             * Font levels run 0 to 5, wider than the 0 to 3 size levels in PrintFontKeys, so a
             * value valid here may fall outside that range.
             */
            public static final int FONT_LEVEL_0 = 0;         // Font size level 0.
            public static final int FONT_LEVEL_1 = 1;         // Font size level 1.
            public static final int FONT_LEVEL_2 = 2;         // Font size level 2.
            public static final int FONT_LEVEL_3 = 3;         // Font size level 3.
            public static final int FONT_LEVEL_4 = 4;         // Font size level 4.
            public static final int FONT_LEVEL_5 = 5;         // Font size level 5.
        }
    }

    /**
     * Contains constants for defining the position of a pixel point in the print image.
     */
    public class PrintPixelGroup {

        /**
         * Contains keys for defining pixel points and alignment for the print image.
         */
        public class PrintPixelKeys {
            /**
             * 0x01 equals 1.
             */
            public static final int PIXEL_POINT_MODE = 0x01;     // Mode for pixel point.
            public static final String pixelPointKey = "pixelPoint"; // Key for the pixel point.
            public static final String heightKey = "height";      // Key for the height of the image.
            public static final int ALIGN_LEFT = 0;               // Left alignment.
            public static final int ALIGN_CENTER = 1;             // Center alignment.
            public static final int ALIGN_RIGHT = 2;              // Right alignment.
            /**
             * This is the same "align" string as the other alignment keys in this class.
             */
            public static final String alignKey = "align";        // Key for alignment settings.
        }
    }

    /**
     * Contains constants for defining the font settings for print text.
     */
    public class PrintFontConfig {

        /**
         * Contains keys for defining font style and text formatting in the print configuration.
         */
        public class PrintFontKeys {
            public static final String boldKey = "bold";          // Key for enabling/disabling bold text.
            public static final boolean BOLD_ON = true;           // Value for enabling bold text.
            public static final boolean BOLD_OFF = false;         // Value for disabling bold text.

            /**
             * Font style values are whole words and are matched by exact string.
             */
            public static final String CHINESE = "Chinese";       // Font style for Chinese characters.
            public static final String ENGLISH = "English";       // Font style for English characters.
            public static final String ARABIC = "Arabic";         // Font style for Arabic characters.
            public static final String fontStyleKey = "fontStyle"; // Key for font style settings.

            public static final String fontSizeKey = "fontSize";  // Key for font size.
            /**
             * Size levels stop at 3.
             */
            public static final int SIZE_LEVEL_0 = 0;             // Font size level 0.
            public static final int SIZE_LEVEL_1 = 1;             // Font size level 1.
            public static final int SIZE_LEVEL_2 = 2;             // Font size level 2.
            public static final int SIZE_LEVEL_3 = 3;             // Font size level 3.
        }

        /**
         * Defines font mode values.
         */
        public class PrintFontModes {
            /**
             * Font modes are 0 and 1.
             */
            public static final int MODE_ZERO = 0x00;
            public static final int MODE_ONE = 0x01;
        }
    }
}
