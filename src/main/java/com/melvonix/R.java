package com.melvonix;

public final class R {

    public static final class attr {
        public static final int fullscreenBackgroundColor = 2130903556;
        public static final int fullscreenTextColor = 2130903557;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int bright_red = 2131034152;
        public static final int button_red = 2131034155;
        public static final int dark_gray = 2131034160;
        public static final int gold_100 = 2131034207;
        public static final int gold_200 = 2131034208;
        public static final int gold_500 = 2131034209;
        public static final int light_gray = 2131034212;
        public static final int light_red = 2131034213;
        public static final int lightest_gray = 2131034214;
        public static final int purple_200 = 2131034746;
        public static final int purple_500 = 2131034747;
        public static final int purple_700 = 2131034748;
        public static final int teal_100 = 2131034761;
        public static final int teal_200 = 2131034762;
        public static final int teal_50 = 2131034763;
        public static final int teal_500 = 2131034764;
        public static final int teal_700 = 2131034765;
        public static final int white = 2131034768;

        private color() {
        }
    }

    public static final class drawable {
        public static final int melvonix32px = 2131165304;
        public static final int melvonix_complete = 2131165305;
        public static final int melvonix_icon = 2131165306;
        public static final int melvonix_square = 2131165307;
        public static final int baseline_money_24 = 2131165310;
        public static final int bottom_nav_icon_color_selector = 2131165311;
        public static final int delete_256px = 2131165320;
        public static final int drimjoy_reverse_bgx100px = 2131165326;
        public static final int drimjoy_tobar_banner_reverse = 2131165327;
        public static final int drimjoy_tobar_banner_reverse2 = 2131165328;
        public static final int drimjoy_tobar_banner_reverse3 = 2131165329;
        public static final int drimjoy_tobar_banner_reverse_lside = 2131165330;
        public static final int drimjoy_white_bgx100px = 2131165331;
        public static final int drimjoy_white_bgx72px = 2131165332;
        public static final int drimjoy_white_bgx72px150percent = 2131165333;
        public static final int favicon = 2131165334;
        public static final int favicon_100px_150percent = 2131165335;
        public static final int favicon_100px_150percent_white = 2131165336;
        public static final int favicon_black = 2131165337;
        public static final int favicon_white = 2131165338;
        public static final int gallery = 2131165339;
        public static final int ic_baseline_account_balance_wallet_24 = 2131165341;
        public static final int ic_baseline_account_circle_24 = 2131165342;
        public static final int ic_baseline_beach_access_24 = 2131165343;
        public static final int ic_baseline_business_center_24 = 2131165344;
        public static final int ic_baseline_calendar_month_24 = 2131165345;
        public static final int ic_baseline_card_travel_24 = 2131165346;
        public static final int ic_baseline_chat_24 = 2131165347;
        public static final int ic_baseline_check_circle_outline_24 = 2131165348;
        public static final int ic_baseline_circle_24 = 2131165349;
        public static final int ic_baseline_holiday_village_24 = 2131165350;
        public static final int ic_baseline_home_24 = 2131165351;
        public static final int ic_baseline_image_24 = 2131165352;
        public static final int ic_baseline_info_24 = 2131165353;
        public static final int ic_baseline_menu_book_24 = 2131165354;
        public static final int ic_baseline_money_24 = 2131165355;
        public static final int ic_baseline_perm_phone_msg_24 = 2131165356;
        public static final int ic_baseline_power_settings_new_24 = 2131165357;
        public static final int ic_baseline_privacy_tip_24 = 2131165358;
        public static final int ic_baseline_slow_motion_video_24 = 2131165359;
        public static final int ic_baseline_star_24 = 2131165360;
        public static final int ic_baseline_star_half_24 = 2131165361;
        public static final int ic_baseline_stars_24 = 2131165362;
        public static final int ic_baseline_thumb_up_24 = 2131165363;
        public static final int ic_launcher_background = 2131165367;
        public static final int ic_launcher_foreground = 2131165368;
        public static final int menu_background_color_state = 2131165398;
        public static final int payment = 2131165449;
        public static final int profile = 2131165450;
        public static final int rounded_corners = 2131165451;
        public static final int user = 2131165455;
        public static final int user_male = 2131165456;
        public static final int user_white_bg = 2131165457;

        private drawable() {
        }
    }

    public static final class id {
        public static final int LinearLayout1 = 2131230725;
        public static final int account = 2131230769;
        public static final int bookings = 2131230817;
        public static final int bottomNav = 2131230819;
        public static final int btnAddPayment = 2131230825;
        public static final int btnCalenderIN = 2131230826;
        public static final int btnCalenderOUT = 2131230827;
        public static final int btnCancel = 2131230828;
        public static final int btnCheck = 2131230829;
        public static final int btnConfirm = 2131230830;
        public static final int btnDelete = 2131230831;
        public static final int btnHome = 2131230832;
        public static final int btnItem = 2131230833;
        public static final int btnLogin = 2131230834;
        public static final int btnRegister = 2131230835;
        public static final int btnRemove = 2131230836;
        public static final int btnReview = 2131230837;
        public static final int btnSave = 2131230838;
        public static final int btnSavePayment = 2131230839;
        public static final int btnSelectAnother = 2131230840;
        public static final int btnSelectRoom = 2131230841;
        public static final int btnSendCode = 2131230842;
        public static final int btnSendPayment = 2131230843;
        public static final int btnSubmit = 2131230844;
        public static final int button_upload = 2131230846;
        public static final int cardViewMain = 2131230851;
        public static final int cboGender = 2131230853;
        public static final int cboPaymentChannel = 2131230854;
        public static final int cboPaymentType = 2131230855;
        public static final int cboStars = 2131230856;
        public static final int chkRememberMe = 2131230867;
        public static final int container = 2131230880;
        public static final int dateBday = 2131230893;
        public static final int et_otp1 = 2131230935;
        public static final int et_otp2 = 2131230936;
        public static final int et_otp21 = 2131230937;
        public static final int et_otp22 = 2131230938;
        public static final int et_otp23 = 2131230939;
        public static final int et_otp24 = 2131230940;
        public static final int et_otp3 = 2131230941;
        public static final int et_otp4 = 2131230942;
        public static final int home = 2131230973;
        public static final int hotlist_bell = 2131230977;
        public static final int iconMatched = 2131230979;
        public static final int iconSuggested = 2131230980;
        public static final int imagePayment = 2131230986;
        public static final int imageProfile = 2131230987;
        public static final int imageView = 2131230988;
        public static final int image_view = 2131230989;
        public static final int imgDelete = 2131230990;
        public static final int imgIcon = 2131230991;
        public static final int imgView2 = 2131230992;
        public static final int layoutAvailDates = 2131231005;
        public static final int layoutMainCell = 2131231006;
        public static final int layoutSearch = 2131231007;
        public static final int layout_root = 2131231008;
        public static final int lblAdultErr = 2131231009;
        public static final int lblAgreementErr = 2131231010;
        public static final int lblAmountErr = 2131231011;
        public static final int lblBarangayErr = 2131231012;
        public static final int lblBdayErr = 2131231013;
        public static final int lblBedType = 2131231014;
        public static final int lblCheckINErr = 2131231015;
        public static final int lblCheckOUTErr = 2131231016;
        public static final int lblChildErr = 2131231017;
        public static final int lblCityErr = 2131231018;
        public static final int lblCodeErr = 2131231019;
        public static final int lblEmailErr = 2131231020;
        public static final int lblFNameErr = 2131231021;
        public static final int lblFeedbackErr = 2131231022;
        public static final int lblGenderErr = 2131231023;
        public static final int lblLNameErr = 2131231024;
        public static final int lblMNameErr = 2131231025;
        public static final int lblMobileNoErr = 2131231026;
        public static final int lblOTP2Err = 2131231027;
        public static final int lblOTPErr = 2131231028;
        public static final int lblOccupationErr = 2131231029;
        public static final int lblPasswordErr = 2131231030;
        public static final int lblPasswordErr2 = 2131231031;
        public static final int lblPaymentChannelErr = 2131231032;
        public static final int lblPaymentRefErr = 2131231033;
        public static final int lblPaymentTypeErr = 2131231034;
        public static final int lblPhotoErr = 2131231035;
        public static final int lblProfilePicErr = 2131231036;
        public static final int lblProvinceErr = 2131231037;
        public static final int lblResetCodeErr = 2131231038;
        public static final int lblRoomsErr = 2131231039;
        public static final int lblStarErr = 2131231040;
        public static final int lblUsernameErr = 2131231041;
        public static final int linearLayout = 2131231049;
        public static final int linkAgreement = 2131231050;
        public static final int linkChangePic = 2131231051;
        public static final int linkForgotOTP = 2131231052;
        public static final int linkForgotPassword = 2131231053;
        public static final int linkLogin = 2131231054;
        public static final int linkResend = 2131231055;
        public static final int linkUpload = 2131231056;
        public static final int ll_otp = 2131231059;
        public static final int ll_otp2 = 2131231060;
        public static final int mobile_navigation = 2131231093;
        public static final int navItemAbout = 2131231125;
        public static final int navItemAmenities = 2131231126;
        public static final int navItemCart = 2131231127;
        public static final int navItemContactUs = 2131231128;
        public static final int navItemPayChannels = 2131231129;
        public static final int navItemPrivacy = 2131231130;
        public static final int navItemReviews = 2131231131;
        public static final int navItemRooms = 2131231132;
        public static final int navItemSignout = 2131231133;
        public static final int navigation_account = 2131231136;
        public static final int navigation_bookings = 2131231143;
        public static final int navigation_home = 2131231145;
        public static final int navigation_payments = 2131231146;
        public static final int payments = 2131231173;
        public static final int prgRefresh = 2131231180;
        public static final int progress = 2131231181;
        public static final int progressBar = 2131231182;
        public static final int progress_bar = 2131231183;
        public static final int recyclerview = 2131231189;
        public static final int recyclerview2 = 2131231190;
        public static final int scrollView2 = 2131231209;
        public static final int spinner = 2131231257;
        public static final int star1 = 2131231268;
        public static final int star2 = 2131231269;
        public static final int star3 = 2131231270;
        public static final int star4 = 2131231271;
        public static final int star5 = 2131231272;
        public static final int textView = 2131231306;
        public static final int textView03 = 2131231307;
        public static final int textView05 = 2131231308;
        public static final int textView08 = 2131231309;
        public static final int textView09 = 2131231310;
        public static final int textView1 = 2131231311;
        public static final int textView10 = 2131231312;
        public static final int textView11 = 2131231313;
        public static final int textView12 = 2131231314;
        public static final int textView13 = 2131231315;
        public static final int textView14 = 2131231316;
        public static final int textView15 = 2131231317;
        public static final int textView16 = 2131231318;
        public static final int textView17 = 2131231319;
        public static final int textView18 = 2131231320;
        public static final int textView19 = 2131231321;
        public static final int textView2 = 2131231322;
        public static final int textView3 = 2131231323;
        public static final int textView5 = 2131231324;
        public static final int textView6 = 2131231325;
        public static final int textView7 = 2131231326;
        public static final int textView8 = 2131231327;
        public static final int textView9 = 2131231328;
        public static final int txtAdult = 2131231357;
        public static final int txtAmenities = 2131231358;
        public static final int txtAmount = 2131231359;
        public static final int txtArea = 2131231360;
        public static final int txtAvailDates = 2131231361;
        public static final int txtAvailability = 2131231362;
        public static final int txtAvailable = 2131231363;
        public static final int txtBarangay = 2131231364;
        public static final int txtBday = 2131231365;
        public static final int txtBedType = 2131231366;
        public static final int txtCapacity = 2131231367;
        public static final int txtCaseClosed = 2131231368;
        public static final int txtCheckIN = 2131231369;
        public static final int txtCheckOUT = 2131231370;
        public static final int txtChild = 2131231371;
        public static final int txtCity = 2131231372;
        public static final int txtCode = 2131231373;
        public static final int txtCount = 2131231374;
        public static final int txtDatePaid = 2131231375;
        public static final int txtDateReported = 2131231376;
        public static final int txtDateSent = 2131231377;
        public static final int txtDates = 2131231378;
        public static final int txtDeposit = 2131231379;
        public static final int txtDueDate = 2131231380;
        public static final int txtEmail = 2131231381;
        public static final int txtFName = 2131231382;
        public static final int txtFeedback = 2131231383;
        public static final int txtIncidentType = 2131231384;
        public static final int txtLName = 2131231385;
        public static final int txtMName = 2131231386;
        public static final int txtMessage = 2131231387;
        public static final int txtMobileNo = 2131231388;
        public static final int txtName = 2131231389;
        public static final int txtNetAmount = 2131231390;
        public static final int txtNights = 2131231391;
        public static final int txtOccupation = 2131231392;
        public static final int txtPaidAmount = 2131231393;
        public static final int txtPassword = 2131231394;
        public static final int txtPassword2 = 2131231395;
        public static final int txtPaymentChannel = 2131231396;
        public static final int txtPaymentRefNo = 2131231397;
        public static final int txtPaymentType = 2131231398;
        public static final int txtPrice = 2131231399;
        public static final int txtProgress = 2131231400;
        public static final int txtProvince = 2131231401;
        public static final int txtReferenceNo = 2131231402;
        public static final int txtResetCode = 2131231403;
        public static final int txtReview = 2131231404;
        public static final int txtRoomName = 2131231405;
        public static final int txtRoomRate = 2131231406;
        public static final int txtRooms = 2131231407;
        public static final int txtSender = 2131231408;
        public static final int txtStatus = 2131231409;
        public static final int txtStay = 2131231410;
        public static final int txtTotal = 2131231411;
        public static final int txtUser = 2131231412;
        public static final int txtUsername = 2131231413;
        public static final int videoView = 2131231420;
        public static final int video_view = 2131231421;
        public static final int webView = 2131231430;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131427356;
        public static final int activity_account_confirmation = 2131427357;
        public static final int activity_add_payment = 2131427358;
        public static final int activity_add_review = 2131427359;
        public static final int activity_amenities = 2131427360;
        public static final int activity_confirm_reservation = 2131427361;
        public static final int activity_contact_us = 2131427362;
        public static final int activity_data_privacy = 2131427363;
        public static final int activity_deposit_notice = 2131427364;
        public static final int activity_file_upload = 2131427365;
        public static final int activity_forgot_password = 2131427366;
        public static final int activity_invalid_account = 2131427367;
        public static final int activity_login = 2131427368;
        public static final int activity_main = 2131427369;
        public static final int activity_no_internet = 2131427370;
        public static final int activity_otpactivity = 2131427371;
        public static final int activity_otpregistration = 2131427372;
        public static final int activity_payment_channels = 2131427373;
        public static final int activity_privacy_policty = 2131427374;
        public static final int activity_registration = 2131427375;
        public static final int activity_reset_otpactivity = 2131427376;
        public static final int activity_reset_password = 2131427377;
        public static final int activity_reviews_list = 2131427378;
        public static final int activity_room_details = 2131427379;
        public static final int activity_rooms_list = 2131427380;
        public static final int activity_send_otpcode = 2131427381;
        public static final int activity_splash_screen = 2131427382;
        public static final int activity_upload_payment = 2131427383;
        public static final int activity_view_booking = 2131427384;
        public static final int activity_view_cart = 2131427385;
        public static final int activity_view_media = 2131427386;
        public static final int cardview_bookings_list_item = 2131427387;
        public static final int cardview_cart_list_item = 2131427388;
        public static final int cardview_contacts_item = 2131427389;
        public static final int cardview_media_item = 2131427390;
        public static final int cardview_messages_item = 2131427391;
        public static final int cardview_payments_list_item = 2131427392;
        public static final int cardview_report_media_item = 2131427393;
        public static final int cardview_reports_summary_item = 2131427394;
        public static final int cardview_reviews_list_item = 2131427395;
        public static final int cardview_rooms_list_item = 2131427396;
        public static final int fragment_account_bottom_nav = 2131427413;
        public static final int fragment_bookings = 2131427414;
        public static final int fragment_bookings_bottom_nav = 2131427415;
        public static final int fragment_home_bottom_nav = 2131427416;
        public static final int fragment_payments = 2131427417;
        public static final int fragment_payments_bottom_nav = 2131427418;
        public static final int layout_notification = 2131427419;
        public static final int spinner_stars = 2131427489;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131558400;
        public static final int main_nav_drawer_menu = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int hello_blank_fragment = 2131820589;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogCustom = 2131886082;
        public static final int AppTheme_Splash = 2131886090;
        public static final int Theme_MelvonixExplore = 2131886595;
        public static final int Theme_MelvonixExplore_Fullscreen = 2131886596;
        public static final int Widget_Theme_MelvonixExplore_ActionBar_Fullscreen = 2131887182;
        public static final int Widget_Theme_MelvonixExplore_ButtonBar_Fullscreen = 2131887183;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FullscreenAttrs = {2130903556, 2130903557};
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
