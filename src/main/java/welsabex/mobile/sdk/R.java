package welsabex.mobile.sdk;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int cabin_class = 2130903040;
        public static final int device_list = 2130903045;
        public static final int preferred_airline = 2130903048;
        public static final int select_id = 2130903050;

        private array() {
        }
    }

    public static final class color {
        public static final int GRAY = 2131099648;
        public static final int Gray = 2131099649;
        public static final int GrayD = 2131099650;
        public static final int GrayLight = 2131099651;
        public static final int GrayOnlyPrimary = 2131099652;
        public static final int accent_material_dark = 2131099678;
        public static final int bg_color = 2131099693;
        public static final int black = 2131099694;
        public static final int blackLight = 2131099695;
        public static final int blue = 2131099702;
        public static final int blueTrans = 2131099703;
        public static final int colorAccent = 2131099736;
        public static final int colorPrimary = 2131099741;
        public static final int colorPrimaryDark = 2131099742;
        public static final int colorPrimaryGreen = 2131099748;
        public static final int colorPrimaryTrans = 2131099757;
        public static final int colorSecondTrans = 2131099762;
        public static final int darkBlue = 2131099784;
        public static final int darkGreen = 2131099785;
        public static final int dialog_choose_icon_color = 2131099836;
        public static final int dialog_choose_text_color = 2131099837;
        public static final int divider_color_new = 2131099842;
        public static final int gray = 2131099853;
        public static final int green = 2131099864;
        public static final int greenMat = 2131099865;
        public static final int greenTrans = 2131099866;
        public static final int greyLine = 2131099869;
        public static final int greyTxt = 2131099870;
        public static final int ic_launcher_background = 2131099875;
        public static final int imageWhite = 2131099876;
        public static final int lightBlack = 2131099879;
        public static final int matGreen = 2131100327;
        public static final int material_deep_teal_200 = 2131100336;
        public static final int orange = 2131100559;
        public static final int orange1 = 2131100560;
        public static final int red = 2131100938;
        public static final int textBlack = 2131100986;
        public static final int textGray = 2131100988;
        public static final int textGrayBoth = 2131100989;
        public static final int textHintGray = 2131100990;
        public static final int textSelector = 2131100992;
        public static final int tint_color = 2131101000;
        public static final int trans = 2131101006;
        public static final int trans_text_black = 2131101008;
        public static final int ucrop_color_statusbar = 2131101028;
        public static final int ucrop_color_toolbar = 2131101029;
        public static final int ucrop_color_toolbar_widget = 2131101030;
        public static final int ucrop_color_widget_active = 2131101033;
        public static final int view_gray = 2131101042;
        public static final int white = 2131101046;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _100sdp = 2131165184;
        public static final int _101sdp = 2131165186;
        public static final int _102sdp = 2131165187;
        public static final int _103sdp = 2131165188;
        public static final int _104sdp = 2131165189;
        public static final int _105sdp = 2131165190;
        public static final int _106sdp = 2131165191;
        public static final int _107sdp = 2131165192;
        public static final int _108sdp = 2131165193;
        public static final int _109sdp = 2131165194;
        public static final int _10sdp = 2131165195;
        public static final int _110sdp = 2131165197;
        public static final int _111sdp = 2131165198;
        public static final int _112sdp = 2131165199;
        public static final int _113sdp = 2131165200;
        public static final int _114sdp = 2131165201;
        public static final int _115sdp = 2131165202;
        public static final int _116sdp = 2131165203;
        public static final int _117sdp = 2131165204;
        public static final int _118sdp = 2131165205;
        public static final int _119sdp = 2131165206;
        public static final int _11sdp = 2131165207;
        public static final int _120sdp = 2131165209;
        public static final int _121sdp = 2131165210;
        public static final int _122sdp = 2131165211;
        public static final int _123sdp = 2131165212;
        public static final int _124sdp = 2131165213;
        public static final int _125sdp = 2131165214;
        public static final int _126sdp = 2131165215;
        public static final int _127sdp = 2131165216;
        public static final int _128sdp = 2131165217;
        public static final int _129sdp = 2131165218;
        public static final int _12sdp = 2131165219;
        public static final int _130sdp = 2131165221;
        public static final int _131sdp = 2131165222;
        public static final int _132sdp = 2131165223;
        public static final int _133sdp = 2131165224;
        public static final int _134sdp = 2131165225;
        public static final int _135sdp = 2131165226;
        public static final int _136sdp = 2131165227;
        public static final int _137sdp = 2131165228;
        public static final int _138sdp = 2131165229;
        public static final int _139sdp = 2131165230;
        public static final int _13sdp = 2131165231;
        public static final int _140sdp = 2131165233;
        public static final int _141sdp = 2131165234;
        public static final int _142sdp = 2131165235;
        public static final int _143sdp = 2131165236;
        public static final int _144sdp = 2131165237;
        public static final int _145sdp = 2131165238;
        public static final int _146sdp = 2131165239;
        public static final int _147sdp = 2131165240;
        public static final int _148sdp = 2131165241;
        public static final int _149sdp = 2131165242;
        public static final int _14sdp = 2131165243;
        public static final int _150sdp = 2131165245;
        public static final int _151sdp = 2131165246;
        public static final int _152sdp = 2131165247;
        public static final int _153sdp = 2131165248;
        public static final int _154sdp = 2131165249;
        public static final int _155sdp = 2131165250;
        public static final int _156sdp = 2131165251;
        public static final int _157sdp = 2131165252;
        public static final int _158sdp = 2131165253;
        public static final int _159sdp = 2131165254;
        public static final int _15sdp = 2131165255;
        public static final int _160sdp = 2131165257;
        public static final int _161sdp = 2131165258;
        public static final int _162sdp = 2131165259;
        public static final int _163sdp = 2131165260;
        public static final int _164sdp = 2131165261;
        public static final int _165sdp = 2131165262;
        public static final int _166sdp = 2131165263;
        public static final int _167sdp = 2131165264;
        public static final int _168sdp = 2131165265;
        public static final int _169sdp = 2131165266;
        public static final int _16sdp = 2131165267;
        public static final int _170sdp = 2131165269;
        public static final int _171sdp = 2131165270;
        public static final int _172sdp = 2131165271;
        public static final int _173sdp = 2131165272;
        public static final int _174sdp = 2131165273;
        public static final int _175sdp = 2131165274;
        public static final int _176sdp = 2131165275;
        public static final int _177sdp = 2131165276;
        public static final int _178sdp = 2131165277;
        public static final int _179sdp = 2131165278;
        public static final int _17sdp = 2131165279;
        public static final int _180sdp = 2131165281;
        public static final int _181sdp = 2131165282;
        public static final int _182sdp = 2131165283;
        public static final int _183sdp = 2131165284;
        public static final int _184sdp = 2131165285;
        public static final int _185sdp = 2131165286;
        public static final int _186sdp = 2131165287;
        public static final int _187sdp = 2131165288;
        public static final int _188sdp = 2131165289;
        public static final int _189sdp = 2131165290;
        public static final int _18sdp = 2131165291;
        public static final int _190sdp = 2131165293;
        public static final int _191sdp = 2131165294;
        public static final int _192sdp = 2131165295;
        public static final int _193sdp = 2131165296;
        public static final int _194sdp = 2131165297;
        public static final int _195sdp = 2131165298;
        public static final int _196sdp = 2131165299;
        public static final int _197sdp = 2131165300;
        public static final int _198sdp = 2131165301;
        public static final int _199sdp = 2131165302;
        public static final int _19sdp = 2131165303;
        public static final int _1sdp = 2131165305;
        public static final int _200sdp = 2131165307;
        public static final int _201sdp = 2131165308;
        public static final int _202sdp = 2131165309;
        public static final int _203sdp = 2131165310;
        public static final int _204sdp = 2131165311;
        public static final int _205sdp = 2131165312;
        public static final int _206sdp = 2131165313;
        public static final int _207sdp = 2131165314;
        public static final int _208sdp = 2131165315;
        public static final int _209sdp = 2131165316;
        public static final int _20sdp = 2131165317;
        public static final int _210sdp = 2131165319;
        public static final int _211sdp = 2131165320;
        public static final int _212sdp = 2131165321;
        public static final int _213sdp = 2131165322;
        public static final int _214sdp = 2131165323;
        public static final int _215sdp = 2131165324;
        public static final int _216sdp = 2131165325;
        public static final int _217sdp = 2131165326;
        public static final int _218sdp = 2131165327;
        public static final int _219sdp = 2131165328;
        public static final int _21sdp = 2131165329;
        public static final int _220sdp = 2131165331;
        public static final int _221sdp = 2131165332;
        public static final int _222sdp = 2131165333;
        public static final int _223sdp = 2131165334;
        public static final int _224sdp = 2131165335;
        public static final int _225sdp = 2131165336;
        public static final int _226sdp = 2131165337;
        public static final int _227sdp = 2131165338;
        public static final int _228sdp = 2131165339;
        public static final int _229sdp = 2131165340;
        public static final int _22sdp = 2131165341;
        public static final int _230sdp = 2131165343;
        public static final int _231sdp = 2131165344;
        public static final int _232sdp = 2131165345;
        public static final int _233sdp = 2131165346;
        public static final int _234sdp = 2131165347;
        public static final int _235sdp = 2131165348;
        public static final int _236sdp = 2131165349;
        public static final int _237sdp = 2131165350;
        public static final int _238sdp = 2131165351;
        public static final int _239sdp = 2131165352;
        public static final int _23sdp = 2131165353;
        public static final int _240sdp = 2131165355;
        public static final int _241sdp = 2131165356;
        public static final int _242sdp = 2131165357;
        public static final int _243sdp = 2131165358;
        public static final int _244sdp = 2131165359;
        public static final int _245sdp = 2131165360;
        public static final int _246sdp = 2131165361;
        public static final int _247sdp = 2131165362;
        public static final int _248sdp = 2131165363;
        public static final int _249sdp = 2131165364;
        public static final int _24sdp = 2131165365;
        public static final int _250sdp = 2131165367;
        public static final int _251sdp = 2131165368;
        public static final int _252sdp = 2131165369;
        public static final int _253sdp = 2131165370;
        public static final int _254sdp = 2131165371;
        public static final int _255sdp = 2131165372;
        public static final int _256sdp = 2131165373;
        public static final int _257sdp = 2131165374;
        public static final int _258sdp = 2131165375;
        public static final int _259sdp = 2131165376;
        public static final int _25sdp = 2131165377;
        public static final int _260sdp = 2131165379;
        public static final int _261sdp = 2131165380;
        public static final int _262sdp = 2131165381;
        public static final int _263sdp = 2131165382;
        public static final int _264sdp = 2131165383;
        public static final int _265sdp = 2131165384;
        public static final int _266sdp = 2131165385;
        public static final int _267sdp = 2131165386;
        public static final int _268sdp = 2131165387;
        public static final int _269sdp = 2131165388;
        public static final int _26sdp = 2131165389;
        public static final int _270sdp = 2131165391;
        public static final int _271sdp = 2131165392;
        public static final int _272sdp = 2131165393;
        public static final int _273sdp = 2131165394;
        public static final int _274sdp = 2131165395;
        public static final int _275sdp = 2131165396;
        public static final int _276sdp = 2131165397;
        public static final int _277sdp = 2131165398;
        public static final int _278sdp = 2131165399;
        public static final int _279sdp = 2131165400;
        public static final int _27sdp = 2131165401;
        public static final int _280sdp = 2131165403;
        public static final int _281sdp = 2131165404;
        public static final int _282sdp = 2131165405;
        public static final int _283sdp = 2131165406;
        public static final int _284sdp = 2131165407;
        public static final int _285sdp = 2131165408;
        public static final int _286sdp = 2131165409;
        public static final int _287sdp = 2131165410;
        public static final int _288sdp = 2131165411;
        public static final int _289sdp = 2131165412;
        public static final int _28sdp = 2131165413;
        public static final int _290sdp = 2131165415;
        public static final int _291sdp = 2131165416;
        public static final int _292sdp = 2131165417;
        public static final int _293sdp = 2131165418;
        public static final int _294sdp = 2131165419;
        public static final int _295sdp = 2131165420;
        public static final int _296sdp = 2131165421;
        public static final int _297sdp = 2131165422;
        public static final int _298sdp = 2131165423;
        public static final int _299sdp = 2131165424;
        public static final int _29sdp = 2131165425;
        public static final int _2sdp = 2131165427;
        public static final int _300sdp = 2131165429;
        public static final int _30sdp = 2131165439;
        public static final int _31sdp = 2131165451;
        public static final int _32sdp = 2131165463;
        public static final int _33sdp = 2131165475;
        public static final int _34sdp = 2131165487;
        public static final int _35sdp = 2131165499;
        public static final int _36sdp = 2131165511;
        public static final int _37sdp = 2131165523;
        public static final int _38sdp = 2131165535;
        public static final int _39sdp = 2131165547;
        public static final int _3sdp = 2131165549;
        public static final int _40sdp = 2131165561;
        public static final int _41sdp = 2131165573;
        public static final int _42sdp = 2131165585;
        public static final int _43sdp = 2131165597;
        public static final int _44sdp = 2131165609;
        public static final int _45sdp = 2131165621;
        public static final int _46sdp = 2131165633;
        public static final int _47sdp = 2131165645;
        public static final int _48sdp = 2131165657;
        public static final int _49sdp = 2131165669;
        public static final int _4sdp = 2131165671;
        public static final int _50sdp = 2131165683;
        public static final int _51sdp = 2131165695;
        public static final int _52sdp = 2131165707;
        public static final int _53sdp = 2131165719;
        public static final int _54sdp = 2131165731;
        public static final int _55sdp = 2131165743;
        public static final int _56sdp = 2131165755;
        public static final int _57sdp = 2131165767;
        public static final int _58sdp = 2131165779;
        public static final int _59sdp = 2131165791;
        public static final int _5sdp = 2131165793;
        public static final int _60sdp = 2131165796;
        public static final int _61sdp = 2131165798;
        public static final int _62sdp = 2131165800;
        public static final int _63sdp = 2131165802;
        public static final int _64sdp = 2131165804;
        public static final int _65sdp = 2131165806;
        public static final int _66sdp = 2131165808;
        public static final int _67sdp = 2131165810;
        public static final int _68sdp = 2131165812;
        public static final int _69sdp = 2131165814;
        public static final int _6sdp = 2131165816;
        public static final int _70sdp = 2131165818;
        public static final int _71sdp = 2131165820;
        public static final int _72sdp = 2131165822;
        public static final int _73sdp = 2131165824;
        public static final int _74sdp = 2131165826;
        public static final int _75sdp = 2131165828;
        public static final int _76sdp = 2131165830;
        public static final int _77sdp = 2131165832;
        public static final int _78sdp = 2131165834;
        public static final int _79sdp = 2131165836;
        public static final int _7sdp = 2131165838;
        public static final int _80sdp = 2131165840;
        public static final int _81sdp = 2131165842;
        public static final int _82sdp = 2131165844;
        public static final int _83sdp = 2131165846;
        public static final int _84sdp = 2131165848;
        public static final int _85sdp = 2131165850;
        public static final int _86sdp = 2131165852;
        public static final int _87sdp = 2131165854;
        public static final int _88sdp = 2131165856;
        public static final int _89sdp = 2131165858;
        public static final int _8sdp = 2131165860;
        public static final int _90sdp = 2131165862;
        public static final int _91sdp = 2131165864;
        public static final int _92sdp = 2131165866;
        public static final int _93sdp = 2131165868;
        public static final int _94sdp = 2131165870;
        public static final int _95sdp = 2131165872;
        public static final int _96sdp = 2131165874;
        public static final int _97sdp = 2131165876;
        public static final int _98sdp = 2131165878;
        public static final int _99sdp = 2131165880;
        public static final int _9sdp = 2131165882;
        public static final int balance_h1 = 2131166027;
        public static final int circle_height = 2131166034;
        public static final int circle_width = 2131166035;
        public static final int dp10 = 2131166097;
        public static final int dp5 = 2131166098;
        public static final int et_height = 2131166099;
        public static final int margin_10 = 2131166495;
        public static final int margin_15 = 2131166496;
        public static final int margin_20 = 2131166497;
        public static final int margin_5 = 2131166498;
        public static final int margin_50 = 2131166499;
        public static final int margin_top = 2131166501;
        public static final int profile_h2 = 2131166765;
        public static final int profile_h3 = 2131166766;
        public static final int rbar_height = 2131166768;
        public static final int rbar_width = 2131166769;
        public static final int textsize_medium = 2131166850;
        public static final int textsize_small = 2131166851;
        public static final int upperimgheight = 2131166882;
        public static final int upperimgwidth = 2131166883;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int dotted_background = 2131230955;
        public static final int dotted_background_primary = 2131230956;
        public static final int ic_fingerprint_scan = 2131231016;
        public static final int ic_image_gallery = 2131231021;
        public static final int ic_tick = 2131231085;
        public static final int ic_upload = 2131231087;
        public static final int ipay_m_ic_location_on = 2131231134;
        public static final int orange_circle_corner = 2131231217;
        public static final int sbm_aadhaar_logo = 2131231237;
        public static final int sbm_btn_bg = 2131231238;
        public static final int sbm_camera_icon_m = 2131231239;
        public static final int sbm_circle_gray = 2131231240;
        public static final int sbm_curve_primary_bg = 2131231241;
        public static final int sbm_edit_bg = 2131231242;
        public static final int sbm_gallery_icon_m = 2131231243;
        public static final int sbm_gray_border = 2131231244;
        public static final int sbm_gray_circle = 2131231245;
        public static final int sbm_gray_circle_border = 2131231246;
        public static final int sbm_gray_filled_border = 2131231247;
        public static final int sbm_ic_aadhaar = 2131231248;
        public static final int sbm_ic_cal = 2131231249;
        public static final int sbm_ic_camera = 2131231250;
        public static final int sbm_ic_close = 2131231251;
        public static final int sbm_ic_email = 2131231252;
        public static final int sbm_ic_invoice = 2131231253;
        public static final int sbm_ic_mobile = 2131231254;
        public static final int sbm_ic_pan = 2131231255;
        public static final int sbm_ic_rupee = 2131231256;
        public static final int sbm_ic_upload = 2131231257;
        public static final int sbm_ic_user_color = 2131231258;
        public static final int sbm_light_btn_bg = 2131231259;
        public static final int sbm_orange_circle = 2131231260;
        public static final int sbm_primary_bg = 2131231261;
        public static final int sbm_solid_primary = 2131231262;
        public static final int sbm_top_roound_corner = 2131231263;
        public static final int sbm_top_roound_corner_primary_trans = 2131231264;
        public static final int sbm_white_corner = 2131231265;
        public static final int sdk_right_curve_edit_bg = 2131231266;
        public static final int smb_ic_bank_account = 2131231287;
        public static final int top_corner_round_bg = 2131231299;
        public static final int xettle_ic_back = 2131231327;

        private drawable() {
        }
    }

    public static final class font {
        public static final int gilroy_bold = 2131296272;
        public static final int gilroy_medium = 2131296273;
        public static final int gilroy_regular = 2131296274;
        public static final int lora_medium = 2131296280;

        private font() {
        }
    }

    public static final class id {
        public static final int animLottie = 2131361879;
        public static final int animOnboard = 2131361880;
        public static final int btnClose = 2131361923;
        public static final int btnNext = 2131361925;
        public static final int btnRetry = 2131361929;
        public static final int btnShare = 2131361930;
        public static final int btnSubmit = 2131361932;
        public static final int div = 2131362047;
        public static final int etAadhaar = 2131362079;
        public static final int etAdhar = 2131362083;
        public static final int etAmount = 2131362084;
        public static final int etBank = 2131362085;
        public static final int etEmail = 2131362089;
        public static final int etMobile = 2131362096;
        public static final int etName = 2131362098;
        public static final int etOTP = 2131362101;
        public static final int etPan = 2131362104;
        public static final int imgBack = 2131362179;
        public static final int imgBank = 2131362180;
        public static final int imgFinger = 2131362189;
        public static final int line1 = 2131362238;
        public static final int line2 = 2131362239;
        public static final int lineBottom = 2131362241;
        public static final int lottie = 2131362252;
        public static final int miniStatement = 2131362295;
        public static final int rvDevice = 2131362452;
        public static final int rvTransaction = 2131362464;
        public static final int secBottom = 2131362497;
        public static final int secCapture = 2131362499;
        public static final int secInput = 2131362509;
        public static final int secInvoice = 2131362510;
        public static final int secLoader = 2131362511;
        public static final int secMS = 2131362514;
        public static final int secOTP = 2131362518;
        public static final int secPersonalDetails = 2131362523;
        public static final int secTxnDetails = 2131362540;
        public static final int tvAP = 2131362672;
        public static final int tvAmount = 2131362681;
        public static final int tvBE = 2131362683;
        public static final int tvBank = 2131362686;
        public static final int tvCW = 2131362692;
        public static final int tvDate = 2131362699;
        public static final int tvDevice = 2131362703;
        public static final int tvFA = 2131362706;
        public static final int tvLbl = 2131362713;
        public static final int tvMS = 2131362719;
        public static final int tvMsg = 2131362725;
        public static final int tvResponseMsg = 2131362741;
        public static final int tvStatusMsg = 2131362755;
        public static final int tvTimer = 2131362759;
        public static final int tvTopAmount = 2131362761;
        public static final int tvTxnId = 2131362764;
        public static final int tvType = 2131362767;
        public static final int tvValue = 2131362770;

        private id() {
        }
    }

    public static final class layout {
        public static final int ipay_aeps_loc_permission = 2131558497;
        public static final int ipay_aeps_ms_reciept_row = 2131558498;
        public static final int ipay_aeps_reciept_row = 2131558499;
        public static final int ipay_aeps_sdk_activity = 2131558500;
        public static final int ipay_aeps_sdk_bank_list_row = 2131558501;
        public static final int ipay_aeps_sdk_device_list_item = 2131558502;
        public static final int ipay_aeps_sdk_dialog_progress = 2131558503;
        public static final int ipay_aeps_sdk_ms_list_row = 2131558504;
        public static final int ipay_aeps_sdk_onboard_activity = 2131558505;
        public static final int ipay_aeps_sdk_onboard_ekyc = 2131558506;
        public static final int ipay_aeps_sdk_onboard_finger_capture = 2131558507;
        public static final int ipay_aeps_sdk_start_scanning = 2131558508;
        public static final int ipay_aeps_sdk_txn_reciept = 2131558509;

        private layout() {
        }
    }

    public static final class raw {
        public static final int otp_input_anim = 2131886088;
        public static final int otp_verify_anim = 2131886089;
        public static final int request_load = 2131886094;
        public static final int sbm_kyc_anim = 2131886095;
        public static final int sbm_otp = 2131886096;
        public static final int sbm_success = 2131886097;
        public static final int sound_file_one = 2131886098;
        public static final int start_scanning = 2131886100;
        public static final int warning_lottie = 2131886101;

        private raw() {
        }
    }

    public static final class string {
        public static final int aadhaar_card = 2131951621;
        public static final int aadhaar_number = 2131951622;
        public static final int action_sign_in = 2131951654;
        public static final int action_sign_in_short = 2131951655;
        public static final int add_number_of_travellers = 2131951657;
        public static final int app_name = 2131951662;
        public static final int apply_filters = 2131951664;
        public static final int booking_details = 2131951669;
        public static final int business = 2131951676;
        public static final int cancel = 2131951684;
        public static final int choose_cabin_class = 2131951695;
        public static final int choose_your_document_type = 2131951696;
        public static final int deny = 2131951728;
        public static final int done = 2131951735;
        public static final int economy_premium_economy = 2131951737;
        public static final int enable = 2131951738;
        public static final int enter_address = 2131951739;
        public static final int enter_otp = 2131951746;
        public static final int first_class = 2131951765;
        public static final int grant = 2131951770;
        public static final int hello_blank_fragment = 2131951775;
        public static final int i_agree_to_all_terms_and_conditions = 2131951779;
        public static final int id_number = 2131951782;
        public static final int in_order_to_complete_your_onboarding_nplease_upload_a_copy_of_fallowing_documents = 2131951785;
        public static final int invalid_password = 2131951794;
        public static final int invalid_username = 2131951796;
        public static final int invalid_username_and_password = 2131951797;
        public static final int locus_location_resolution_message = 2131951809;
        public static final int locus_location_resolution_title = 2131951810;
        public static final int locus_permission_blocked_message = 2131951811;
        public static final int locus_permission_blocked_title = 2131951812;
        public static final int locus_rationale_message = 2131951813;
        public static final int locus_rationale_title = 2131951814;
        public static final int network_error = 2131951980;
        public static final int no_internet = 2131951983;
        public static final int onboarding_peding = 2131951992;
        public static final int open_settings = 2131951995;
        public static final int pan_card = 2131952001;
        public static final int pan_number = 2131952002;
        public static final int please_choose_you_device = 2131952024;
        public static final int please_complete_your_ekyc_to_get_started = 2131952025;
        public static final int premium_economy = 2131952028;
        public static final int proceed_to_book = 2131952031;
        public static final int prompt_email = 2131952035;
        public static final int prompt_password = 2131952036;
        public static final int proof_of_identity = 2131952037;
        public static final int recipe = 2131952040;
        public static final int recipe_title_preview = 2131952041;
        public static final int refresh = 2131952042;
        public static final int sbm_device_scan_hint = 2131952049;
        public static final int search_error = 2131952050;
        public static final int selfie_amp_shop = 2131952063;
        public static final int title_activity_aeps_dashboard = 2131952087;
        public static final int title_activity_recipe_details = 2131952089;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017165;
        public static final int AppTheme_NoActionBar = 2132017166;
        public static final int EdittextOnboarding = 2132017464;
        public static final int MyDialog = 2132017498;
        public static final int OutlineBoxOnboarding = 2132017502;
        public static final int divLine = 2132018349;
        public static final int docTvStyle = 2132018352;
        public static final int edit_style = 2132018353;
        public static final int imgClick = 2132018357;
        public static final int sizeStyle = 2132018368;
        public static final int stepTv = 2132018369;
        public static final int tv_style = 2132018376;
        public static final int tv_wrap = 2132018377;

        private style() {
        }
    }
}
