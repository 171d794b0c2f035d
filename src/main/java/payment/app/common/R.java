package payment.app.common;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903041;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903042;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903043;
        public static final int device_list = 2130903045;
        public static final int preloaded_fonts = 2130903049;

        private array() {
        }
    }

    public static final class color {
        public static final int bg_color = 2131099693;
        public static final int black = 2131099694;
        public static final int border_grey = 2131099709;
        public static final int colorAccent = 2131099736;
        public static final int colorPrimary = 2131099741;
        public static final int colorPrimaryDark = 2131099742;
        public static final int cpBgView = 2131099781;
        public static final int cpCardview = 2131099782;
        public static final int dark_blur = 2131099786;
        public static final int error_bg = 2131099845;
        public static final int grey = 2131099868;
        public static final int light_grey = 2131099881;
        public static final int no_internet_bg = 2131100555;
        public static final int redish = 2131100949;
        public static final int selected_tb = 2131100965;
        public static final int textRed = 2131100991;
        public static final int text_grey = 2131100995;
        public static final int text_hint = 2131100996;
        public static final int try_again_btn = 2131101012;
        public static final int txt_blue = 2131101013;
        public static final int white = 2131101046;

        private color() {
        }
    }

    public static final class dimen {
        public static final int design_fab_image_size = 2131166065;
        public static final int sp_10 = 2131166770;
        public static final int sp_12 = 2131166771;
        public static final int sp_13 = 2131166772;
        public static final int sp_14 = 2131166773;
        public static final int sp_15 = 2131166774;
        public static final int sp_16 = 2131166775;
        public static final int sp_18 = 2131166776;
        public static final int sp_20 = 2131166777;
        public static final int sp_24 = 2131166778;
        public static final int sp_25 = 2131166779;
        public static final int sp_26 = 2131166780;
        public static final int sp_28 = 2131166781;
        public static final int sp_30 = 2131166782;
        public static final int sp_40 = 2131166783;
        public static final int sp_45 = 2131166784;
        public static final int sp_46 = 2131166785;
        public static final int sp_50 = 2131166786;
        public static final int sp_72 = 2131166787;
        public static final int standard_0 = 2131166788;
        public static final int standard_1 = 2131166789;
        public static final int standard_10 = 2131166790;
        public static final int standard_100 = 2131166791;
        public static final int standard_105 = 2131166792;
        public static final int standard_10_ = 2131166793;
        public static final int standard_12 = 2131166794;
        public static final int standard_120 = 2131166795;
        public static final int standard_130 = 2131166796;
        public static final int standard_14 = 2131166797;
        public static final int standard_140 = 2131166798;
        public static final int standard_148 = 2131166799;
        public static final int standard_15 = 2131166800;
        public static final int standard_155 = 2131166801;
        public static final int standard_156 = 2131166802;
        public static final int standard_16 = 2131166803;
        public static final int standard_16_ = 2131166804;
        public static final int standard_172 = 2131166805;
        public static final int standard_18 = 2131166806;
        public static final int standard_1_5 = 2131166807;
        public static final int standard_2 = 2131166808;
        public static final int standard_20 = 2131166809;
        public static final int standard_200 = 2131166810;
        public static final int standard_20_ = 2131166811;
        public static final int standard_21 = 2131166812;
        public static final int standard_24 = 2131166813;
        public static final int standard_25 = 2131166814;
        public static final int standard_250 = 2131166815;
        public static final int standard_26 = 2131166816;
        public static final int standard_2_ = 2131166817;
        public static final int standard_3 = 2131166818;
        public static final int standard_30 = 2131166819;
        public static final int standard_32 = 2131166820;
        public static final int standard_330 = 2131166821;
        public static final int standard_35 = 2131166822;
        public static final int standard_350 = 2131166823;
        public static final int standard_357 = 2131166824;
        public static final int standard_4 = 2131166825;
        public static final int standard_40 = 2131166826;
        public static final int standard_400 = 2131166827;
        public static final int standard_42 = 2131166828;
        public static final int standard_45 = 2131166829;
        public static final int standard_4_ = 2131166830;
        public static final int standard_5 = 2131166831;
        public static final int standard_50 = 2131166832;
        public static final int standard_52 = 2131166833;
        public static final int standard_55 = 2131166834;
        public static final int standard_56 = 2131166835;
        public static final int standard_57 = 2131166836;
        public static final int standard_60 = 2131166837;
        public static final int standard_62 = 2131166838;
        public static final int standard_68 = 2131166839;
        public static final int standard_7 = 2131166840;
        public static final int standard_70 = 2131166841;
        public static final int standard_72 = 2131166842;
        public static final int standard_8 = 2131166843;
        public static final int standard_80 = 2131166844;
        public static final int standard_92 = 2131166845;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background = 2131230849;
        public static final int bg_btn = 2131230853;
        public static final int bg_line = 2131230875;
        public static final int bg_primary_stroke = 2131230886;
        public static final int ic_back = 2131230979;
        public static final int ic_back_white = 2131230980;
        public static final int ic_checkbox_unchecked = 2131230993;
        public static final int ic_checkmark = 2131230994;
        public static final int ic_checkobox_checked = 2131230995;
        public static final int ic_copy = 2131231005;
        public static final int ic_cursor = 2131231006;
        public static final int ic_delete = 2131231009;
        public static final int ic_forward_arrow = 2131231017;
        public static final int ic_imagepicker_camera = 2131231022;
        public static final int ic_imagepicker_close = 2131231023;
        public static final int ic_imagepicker_gallery = 2131231024;
        public static final int ic_launcher_background = 2131231026;
        public static final int ic_launcher_foreground = 2131231027;
        public static final int ic_logout = 2131231030;
        public static final int ic_minimise = 2131231034;
        public static final int ic_next_filled = 2131231041;
        public static final int ic_password_hide = 2131231044;
        public static final int ic_password_show = 2131231045;
        public static final int ic_place_holder = 2131231049;
        public static final int ic_prev_filled = 2131231052;
        public static final int ic_radio_checked = 2131231055;
        public static final int ic_radio_unchecked = 2131231057;
        public static final int ic_refresh = 2131231075;
        public static final int ic_search = 2131231076;
        public static final int ic_setting = 2131231081;
        public static final int ic_share = 2131231082;
        public static final int img_close = 2131231116;
        public static final int img_joker = 2131231122;
        public static final int img_no_internet_connection = 2131231123;
        public static final int img_success = 2131231129;
        public static final int xettle_btn_bg = 2131231325;
        public static final int xettle_dotted_line = 2131231326;
        public static final int xettle_ic_correct = 2131231328;
        public static final int xettle_ic_warning = 2131231329;
        public static final int xettle_sdk_ic_cancel = 2131231330;
        public static final int xmatm_ic_location_on = 2131231331;

        private drawable() {
        }
    }

    public static final class font {
        public static final int abel = 2131296256;
        public static final int advent_pro_semibold = 2131296257;
        public static final int aldrich = 2131296258;
        public static final int alegreya_sans_sc = 2131296259;
        public static final int amiko_bold = 2131296260;
        public static final int anonymous_pro = 2131296261;
        public static final int anonymous_pro_bold = 2131296262;
        public static final int baloo = 2131296263;
        public static final int fira_sans = 2131296267;
        public static final int fira_sans_medium = 2131296268;
        public static final int fira_sans_semibold = 2131296269;
        public static final int fira_sans_thin = 2131296270;
        public static final int fredoka_one = 2131296271;
        public static final int gilroy_bold = 2131296272;
        public static final int gilroy_medium = 2131296273;
        public static final int open_sans = 2131296281;
        public static final int open_sans_semibold = 2131296282;
        public static final int poppins = 2131296283;
        public static final int poppins_bold = 2131296284;
        public static final int poppins_light = 2131296285;
        public static final int poppins_medium = 2131296286;
        public static final int poppins_semibold = 2131296287;

        private font() {
        }
    }

    public static final class id {
        public static final int cp_bg_view = 2131362010;
        public static final int cp_cardview = 2131362011;
        public static final int cp_pbar = 2131362012;
        public static final int cp_title = 2131362013;
        public static final int cp_view = 2131362014;
        public static final int lottieAnim = 2131362253;

        private id() {
        }
    }

    public static final class layout {
        public static final int loader = 2131558552;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher_circle = 2131755009;
        public static final int ic_launcher_square = 2131755012;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int loader = 2131886086;
        public static final int network_error = 2131886087;
        public static final int please_wait = 2131886092;
        public static final int request_load = 2131886094;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951662;
        public static final int digits = 2131951734;
        public static final int loading = 2131951808;
        public static final int login = 2131951815;
        public static final int not_internet_connection = 2131951985;
        public static final int please_wait = 2131952027;
        public static final int try_again = 2131952109;

        private string() {
        }
    }

    public static final class style {
        public static final int AadhaarEditText = 2132017152;
        public static final int BaseButton = 2132017445;
        public static final int BaseCardView = 2132017446;
        public static final int BaseTextInputEditText = 2132017447;
        public static final int BaseTextInputLayout = 2132017448;
        public static final int BasicEditText = 2132017449;
        public static final int CommonStyle = 2132017456;
        public static final int CustomProgressBarTheme = 2132017460;
        public static final int EmailEditText = 2132017465;
        public static final int MobileEditText = 2132017497;
        public static final int NoBorderEditText = 2132017500;
        public static final int PanCardEditText = 2132017503;
        public static final int PasswordEditText = 2132017504;
        public static final int PincodeEditText = 2132017505;
        public static final int ShapeableImageView = 2132017611;
        public static final int Text_Basic = 2132017614;
        public static final int Text_Placeholder = 2132017615;
        public static final int Text_PoppinBold = 2132017616;
        public static final int Text_PoppinMedium = 2132017617;
        public static final int Text_PoppinSemiBold = 2132017618;
        public static final int Theme_AppBase = 2132017744;

        private style() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 2132148229;

        private xml() {
        }
    }
}
