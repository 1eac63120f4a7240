/*
 * Holds a flat table of named int identifiers and nothing else. The class cannot be instantiated
 * or extended, has no methods apart from a private constructor, and keeps no mutable state, so
 * every member is read by name through the class itself. Each value is a compile-time constant, so
 * Java copies the number into any class that refers to it. Editing a value here does not change
 * callers that are already compiled until they are rebuilt too. Every value shares the upper half
 * 0x7f0a, and no two fields share a value. The lower halves mostly rise with the field order but
 * skip many numbers.
 */
package com.prirevo.x_payment3;

/**
 * Being final with only a private constructor, the class works purely as a namespace for the
 * constants below. Nothing can subclass it to add or shadow fields, and no instance ever exists,
 * so no code path can depend on an object of this type.
 */
public final class R$id {
    /**
     * First and smallest value in the table. In decimal it is 2,131,361,793: 0x7f0a0000 is 32,522
     * × 65,536 = 2,131,361,792, and the low half adds 1. That stays under 2^31, so, like every
     * value here, it is a positive int with no sign surprises when widened to long.
     */
    public static final int ActPaymentAppIconImgV = 0x7f0a0001;

    /**
     * Exactly one more than the field above. Adjacent values like this are common in the table but
     * not guaranteed, so callers must name the constant they want rather than add an offset to a
     * neighbour.
     */
    public static final int ActPaymentAppIconImgVCardView = 0x7f0a0002;

    /**
     * As a static final int initialized with a literal, this can appear as a case label in a
     * switch. A switch over several of these values compiles only while no two of them are equal,
     * which holds for every field as shown.
     */
    public static final int ActPaymentFragmentContainer = 0x7f0a0003;

    public static final int ActPaymentHeaderContainer = 0x7f0a0004;

    public static final int ActPaymentHeaderDescriptionTV = 0x7f0a0005;

    public static final int ActPaymentMainContainer = 0x7f0a0006;

    public static final int ActPaymentRoot = 0x7f0a0007;

    /**
     * BOTTOM_END and BOTTOM_START in capitals are separate fields from the lower-case bottom,
     * start and end further down, because Java names are case-sensitive. Each carries its own
     * number, so swapping one spelling for the other silently selects a different value.
     */
    public static final int BOTTOM_END = 0x7f0a0008;

    public static final int BOTTOM_START = 0x7f0a0009;

    /**
     * Sits between the BOTTOM_ pair and the BtmShFrgLicense group in both name order and value.
     * Here the name order and the value order agree, which is the usual pattern but not a rule
     * callers can lean on.
     */
    public static final int BottomMargin = 0x7f0a000a;

    /**
     * Starts a run of five BtmShFrgLicense fields that hold consecutive values from 0x7f0a000b to
     * 0x7f0a000f. Adding a field to this group without renumbering would need a value that does
     * not collide with CancelTv's 0x7f0a0011.
     */
    public static final int BtmShFrgLicenseCallDescription = 0x7f0a000b;

    public static final int BtmShFrgLicenseCallImgV = 0x7f0a000c;

    public static final int BtmShFrgLicenseCallSupportTV = 0x7f0a000d;

    public static final int BtmShFrgLicenseFragmentContainer = 0x7f0a000e;

    public static final int BtmShFrgLicenseSupportContainer = 0x7f0a000f;

    /**
     * The value jumps here from 0x7f0a000f to 0x7f0a0011, so 0x7f0a0010 belongs to no field in
     * this class. Gaps like this recur throughout. The low half is therefore not a dense index and
     * cannot size an array or drive a loop over all identifiers.
     */
    public static final int CancelTv = 0x7f0a0011;

    public static final int DescriptionTv = 0x7f0a0012;

    public static final int DynamicContainer = 0x7f0a0013;

    public static final int EditText = 0x7f0a0014;

    public static final int EditTextContainer = 0x7f0a0015;

    public static final int ExtraLabelTv = 0x7f0a0016;

    /**
     * Another gap: ExtraLabelTv holds 0x7f0a0016 and this field holds 0x7f0a0018, so 0x7f0a0017 is
     * absent from the table.
     */
    public static final int FrgBundleAppsContinueBtn = 0x7f0a0018;

    public static final int FrgBundleAppsRecyclerView = 0x7f0a0019;

    public static final int FrgBundleAppsTitleImgV = 0x7f0a001a;

    public static final int FrgBundleAppsTitleTV = 0x7f0a001b;

    /**
     * First of eight FrgCheckLicense fields with back-to-back values from 0x7f0a001c to
     * 0x7f0a0023. A caller that tells these apart must compare against the named constants, since
     * the shared prefix carries no meaning in the numbers.
     */
    public static final int FrgCheckLicenseCallImg = 0x7f0a001c;

    public static final int FrgCheckLicenseConfirmTv = 0x7f0a001d;

    public static final int FrgCheckLicenseHeaderTv = 0x7f0a001e;

    public static final int FrgCheckLicensePhoneNumEd = 0x7f0a001f;

    public static final int FrgCheckLicensePhoneNumInputLayout = 0x7f0a0020;

    public static final int FrgCheckLicenseSupportContainer = 0x7f0a0021;

    public static final int FrgCheckLicenseSupportDescriptionTv = 0x7f0a0022;

    public static final int FrgCheckLicenseSupportTv = 0x7f0a0023;

    public static final int FrgErrorCallImg = 0x7f0a0024;

    public static final int FrgErrorHeaderIc = 0x7f0a0025;

    public static final int FrgErrorHeaderTv = 0x7f0a0026;

    public static final int FrgErrorSupportContainer = 0x7f0a0027;

    public static final int FrgErrorSupportDescriptionTv = 0x7f0a0028;

    public static final int FrgErrorSupportTv = 0x7f0a0029;

    /**
     * The FrgInfoPurchaseMode group runs from 0x7f0a002a to 0x7f0a0031, eight values with no
     * holes. The FrgInfoRecoveryMode fields that follow continue the sequence at 0x7f0a0032 with
     * no gap between the groups.
     */
    public static final int FrgInfoPurchaseModeActivationBtn = 0x7f0a002a;

    public static final int FrgInfoPurchaseModeHeader = 0x7f0a002b;

    public static final int FrgInfoPurchaseModeHeaderImgV = 0x7f0a002c;

    public static final int FrgInfoPurchaseModeIntroducingPhoneNum = 0x7f0a002d;

    public static final int FrgInfoPurchaseModeIntroducingPhoneNumEt = 0x7f0a002e;

    public static final int FrgInfoPurchaseModeMakeMoneyTv = 0x7f0a002f;

    public static final int FrgInfoPurchaseModePhoneNum = 0x7f0a0030;

    public static final int FrgInfoPurchaseModePhoneNumEt = 0x7f0a0031;

    /**
     * Nine FrgInfoRecoveryMode fields take 0x7f0a0032 through 0x7f0a003a.
     * FrgInfoRecoveryPinModeGroup, just after, takes 0x7f0a003b; despite the similar spelling it
     * is a separate field with its own value.
     */
    public static final int FrgInfoRecoveryModeContinueBtn = 0x7f0a0032;

    public static final int FrgInfoRecoveryModeEd = 0x7f0a0033;

    public static final int FrgInfoRecoveryModeEditNum = 0x7f0a0034;

    public static final int FrgInfoRecoveryModeHeaderIc = 0x7f0a0035;

    public static final int FrgInfoRecoveryModeHeaderTv = 0x7f0a0036;

    public static final int FrgInfoRecoveryModeInputLayout = 0x7f0a0037;

    public static final int FrgInfoRecoveryModeLoading = 0x7f0a0038;

    public static final int FrgInfoRecoveryModeResendCode = 0x7f0a0039;

    public static final int FrgInfoRecoveryModeResendCodeTimerTV = 0x7f0a003a;

    public static final int FrgInfoRecoveryPinModeGroup = 0x7f0a003b;

    public static final int FrgLicensesListRecyclerView = 0x7f0a003c;

    /**
     * The FrgLimitsAndActivation group covers 0x7f0a003d to 0x7f0a0045, nine fields. Because each
     * is inlined as a literal into callers, renumbering any of them requires rebuilding every
     * class that reads it.
     */
    public static final int FrgLimitsAndActivationActivateButton = 0x7f0a003d;

    public static final int FrgLimitsAndActivationAlreadyPurchased = 0x7f0a003e;

    public static final int FrgLimitsAndActivationFeaturesContainer = 0x7f0a003f;

    public static final int FrgLimitsAndActivationFeaturesRecyclerView = 0x7f0a0040;

    public static final int FrgLimitsAndActivationFeaturesTitle = 0x7f0a0041;

    public static final int FrgLimitsAndActivationIc = 0x7f0a0042;

    public static final int FrgLimitsAndActivationRefundSwitch = 0x7f0a0043;

    public static final int FrgLimitsAndActivationSupportImgV = 0x7f0a0044;

    public static final int FrgLimitsAndActivationSupportTimeTV = 0x7f0a0045;

    /**
     * FrgPayContainer and its seven FrgPayContainer-prefixed neighbours hold 0x7f0a0046 to
     * 0x7f0a004d. The remaining FrgPay fields continue at 0x7f0a004e, so the sub-prefix adds no
     * break in the numbering.
     */
    public static final int FrgPayContainer = 0x7f0a0046;

    public static final int FrgPayContainerDiscountCodeTv = 0x7f0a0047;

    public static final int FrgPayContainerDiscountCodeValueTv = 0x7f0a0048;

    public static final int FrgPayContainerHeaderTv = 0x7f0a0049;

    public static final int FrgPayContainerPayableTv = 0x7f0a004a;

    public static final int FrgPayContainerPayableValueTv = 0x7f0a004b;

    public static final int FrgPayContainerPriceTv = 0x7f0a004c;

    public static final int FrgPayContainerPriceValueTv = 0x7f0a004d;

    public static final int FrgPayDiscountTv = 0x7f0a004e;

    public static final int FrgPayExpandableLayout = 0x7f0a004f;

    public static final int FrgPayGoToPaymentBtn = 0x7f0a0050;

    public static final int FrgPayHeaderIc = 0x7f0a0051;

    public static final int FrgPayHeaderTv = 0x7f0a0052;

    public static final int FrgPayRoles = 0x7f0a0053;

    public static final int FrgPaymentOfflineApproachCallImg = 0x7f0a0054;

    public static final int FrgPaymentOfflineApproachSupportContainer = 0x7f0a0055;

    public static final int FrgPaymentOfflineApproachSupportDescriptionTv = 0x7f0a0056;

    public static final int FrgPaymentOfflineApproachSupportTv = 0x7f0a0057;

    public static final int FrgPaymentOfflineProductList = 0x7f0a0058;

    /**
     * Sixteen FrgPaymentOnlineApproach fields run without a gap from 0x7f0a0059 to 0x7f0a0068; in
     * worked form, 0x68 − 0x59 + 1 = 16. This is the largest single-prefix block in the first part
     * of the table.
     */
    public static final int FrgPaymentOnlineApproachAcceptTV = 0x7f0a0059;

    public static final int FrgPaymentOnlineApproachBankContainer = 0x7f0a005a;

    public static final int FrgPaymentOnlineApproachBankDescriptionTV = 0x7f0a005b;

    public static final int FrgPaymentOnlineApproachBankHeaderTV = 0x7f0a005c;

    public static final int FrgPaymentOnlineApproachBankIc = 0x7f0a005d;

    public static final int FrgPaymentOnlineApproachExpandableLayout = 0x7f0a005e;

    public static final int FrgPaymentOnlineApproachHeader = 0x7f0a005f;

    public static final int FrgPaymentOnlineApproachHeaderIc = 0x7f0a0060;

    public static final int FrgPaymentOnlineApproachLoading = 0x7f0a0061;

    public static final int FrgPaymentOnlineApproachTransferContainer = 0x7f0a0062;

    public static final int FrgPaymentOnlineApproachTransferDescriptionTV = 0x7f0a0063;

    public static final int FrgPaymentOnlineApproachTransferEt = 0x7f0a0064;

    public static final int FrgPaymentOnlineApproachTransferHeaderTV = 0x7f0a0065;

    public static final int FrgPaymentOnlineApproachTransferIc = 0x7f0a0066;

    public static final int FrgPaymentOnlineApproachTransferInputLayout = 0x7f0a0067;

    public static final int FrgPaymentOnlineApproachVpnWarning = 0x7f0a0068;

    public static final int FrgProductListCallSupportTV = 0x7f0a0069;

    public static final int FrgProductListProductRecycler = 0x7f0a006a;

    /**
     * The FrgResult fields hold 0x7f0a006b to 0x7f0a006f. The FrgStoreWaiting fields follow
     * directly at 0x7f0a0070, keeping the early run dense up to ItmPrdTitle.
     */
    public static final int FrgResultBackButton = 0x7f0a006b;

    public static final int FrgResultContainer = 0x7f0a006c;

    public static final int FrgResultImageV = 0x7f0a006d;

    public static final int FrgResultResultTV = 0x7f0a006e;

    public static final int FrgResultStoreImageV = 0x7f0a006f;

    public static final int FrgStoreWaitingConnectionDescriptionTV = 0x7f0a0070;

    public static final int FrgStoreWaitingLoadingImgV = 0x7f0a0071;

    public static final int FrgStoreWaitingOpenStore = 0x7f0a0072;

    public static final int FrgStoreWaitingStoreLogo = 0x7f0a0073;

    public static final int HeaderArrowIc = 0x7f0a0074;

    public static final int HeaderMenuIc = 0x7f0a0075;

    public static final int HeaderSeparator = 0x7f0a0076;

    public static final int HeaderSeparatorContainer = 0x7f0a0077;

    public static final int HeaderTv = 0x7f0a0078;

    public static final int ItmBundleAppsDownloadBtn = 0x7f0a0079;

    public static final int ItmBundleDescription = 0x7f0a007a;

    public static final int ItmBundleImageImgV = 0x7f0a007b;

    public static final int ItmBundlePercentPrice = 0x7f0a007c;

    public static final int ItmBundlePrice = 0x7f0a007d;

    public static final int ItmBundleRibbonTV = 0x7f0a007e;

    public static final int ItmBundleTitle = 0x7f0a007f;

    public static final int ItmFeatureTV = 0x7f0a0080;

    public static final int ItmGooglePrice = 0x7f0a0081;

    public static final int ItmGoogleTitle = 0x7f0a0082;

    /**
     * The ItmLicense fields pair a label name with a matching ValueTv name, for example
     * ItmLicenseDateTv at 0x7f0a0083 and ItmLicenseDateValueTv at 0x7f0a0084. The two members of
     * each pair are distinct constants and are never interchangeable.
     */
    public static final int ItmLicenseDateTv = 0x7f0a0083;

    public static final int ItmLicenseDateValueTv = 0x7f0a0084;

    public static final int ItmLicenseExpireDateTv = 0x7f0a0085;

    public static final int ItmLicenseExpireDateValueTv = 0x7f0a0086;

    public static final int ItmLicenseHeaderTitle = 0x7f0a0087;

    public static final int ItmLicensePhoneNumTv = 0x7f0a0088;

    public static final int ItmLicensePhoneNumValueTv = 0x7f0a0089;

    public static final int ItmPaymentOfflineActivateCodeEd = 0x7f0a008a;

    public static final int ItmPaymentOfflineActivateCodeInputLayout = 0x7f0a008b;

    public static final int ItmPaymentOfflineDescriptionTv = 0x7f0a008c;

    public static final int ItmPaymentOfflineHeaderImgV = 0x7f0a008d;

    public static final int ItmPaymentOfflineHeaderTV = 0x7f0a008e;

    public static final int ItmPaymentOfflinePhoneNumEt = 0x7f0a008f;

    public static final int ItmPaymentOfflinePhoneNumInputLayout = 0x7f0a0090;

    public static final int ItmPrdDescription = 0x7f0a0091;

    public static final int ItmPrdPercentPrice = 0x7f0a0092;

    public static final int ItmPrdPrice = 0x7f0a0093;

    public static final int ItmPrdRibbonTV = 0x7f0a0094;

    public static final int ItmPrdTitle = 0x7f0a0095;

    /**
     * The value jumps from ItmPrdTitle's 0x7f0a0095 to 0x7f0a009d, skipping the seven values 0x96
     * through 0x9c. Loading is also a different field from FrgInfoRecoveryModeLoading and
     * FrgPaymentOnlineApproachLoading; each of the three has its own value.
     */
    public static final int Loading = 0x7f0a009d;

    /**
     * Skips 0x7f0a009e after Loading. The four PopOffPin fields then run consecutively to
     * 0x7f0a00a2.
     */
    public static final int PopOffPinCancelTV = 0x7f0a009f;

    public static final int PopOffPinET = 0x7f0a00a0;

    public static final int PopOffPinSubmitTV = 0x7f0a00a1;

    public static final int PopOffPinTL = 0x7f0a00a2;

    public static final int PopPaymentWV = 0x7f0a00a3;

    public static final int PopPaymentWebViewAddressBarET = 0x7f0a00a4;

    public static final int RootContainer = 0x7f0a00a5;

    /**
     * Skips 0x7f0a00a6 and 0x7f0a00a7 after RootContainer's 0x7f0a00a5. TOP_END and TOP_START are
     * distinct from the lower-case top further down.
     */
    public static final int TOP_END = 0x7f0a00a8;

    public static final int TOP_START = 0x7f0a00a9;

    public static final int accessibility_action_clickable_span = 0x7f0a00aa;

    /**
     * The 32 accessibility_custom_action fields fill 0x7f0a00ab to 0x7f0a00ca without holes. Their
     * values follow the text order of the names, not the numeric suffix: _0, _1, _10 … _19, _2,
     * _20, and so on.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a00ab;

    public static final int accessibility_custom_action_1 = 0x7f0a00ac;

    public static final int accessibility_custom_action_10 = 0x7f0a00ad;

    public static final int accessibility_custom_action_11 = 0x7f0a00ae;

    public static final int accessibility_custom_action_12 = 0x7f0a00af;

    public static final int accessibility_custom_action_13 = 0x7f0a00b0;

    public static final int accessibility_custom_action_14 = 0x7f0a00b1;

    public static final int accessibility_custom_action_15 = 0x7f0a00b2;

    public static final int accessibility_custom_action_16 = 0x7f0a00b3;

    public static final int accessibility_custom_action_17 = 0x7f0a00b4;

    public static final int accessibility_custom_action_18 = 0x7f0a00b5;

    public static final int accessibility_custom_action_19 = 0x7f0a00b6;

    /**
     * Worked example of that ordering: the base 0x7f0a00ab plus 2 gives 0x7f0a00ad, which is
     * accessibility_custom_action_10, while _2 itself holds 0x7f0a00b7. A caller that computes the
     * nth action as base plus n therefore gets the wrong field for every n from 2 upward.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a00b7;

    public static final int accessibility_custom_action_20 = 0x7f0a00b8;

    public static final int accessibility_custom_action_21 = 0x7f0a00b9;

    public static final int accessibility_custom_action_22 = 0x7f0a00ba;

    public static final int accessibility_custom_action_23 = 0x7f0a00bb;

    public static final int accessibility_custom_action_24 = 0x7f0a00bc;

    public static final int accessibility_custom_action_25 = 0x7f0a00bd;

    public static final int accessibility_custom_action_26 = 0x7f0a00be;

    public static final int accessibility_custom_action_27 = 0x7f0a00bf;

    public static final int accessibility_custom_action_28 = 0x7f0a00c0;

    public static final int accessibility_custom_action_29 = 0x7f0a00c1;

    public static final int accessibility_custom_action_3 = 0x7f0a00c2;

    public static final int accessibility_custom_action_30 = 0x7f0a00c3;

    public static final int accessibility_custom_action_31 = 0x7f0a00c4;

    public static final int accessibility_custom_action_4 = 0x7f0a00c5;

    public static final int accessibility_custom_action_5 = 0x7f0a00c6;

    public static final int accessibility_custom_action_6 = 0x7f0a00c7;

    public static final int accessibility_custom_action_7 = 0x7f0a00c8;

    public static final int accessibility_custom_action_8 = 0x7f0a00c9;

    /**
     * Last of the block, at 0x7f0a00ca: 0xca − 0xab + 1 = 32, matching the 32 suffixes 0 to 31.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a00ca;

    /**
     * Jumps from 0x7f0a00ca to 0x7f0a00d3, leaving the eight values 0xcb to 0xd2 unassigned. The
     * act_camera and act_document_viewer fields then run densely to 0x7f0a00dc.
     */
    public static final int act_camera_camera_view = 0x7f0a00d3;

    public static final int act_camera_capture = 0x7f0a00d4;

    public static final int act_camera_switch = 0x7f0a00d5;

    public static final int act_document_viewer_back_btn = 0x7f0a00d6;

    public static final int act_document_viewer_header = 0x7f0a00d7;

    public static final int act_document_viewer_image_view = 0x7f0a00d8;

    public static final int act_document_viewer_parent = 0x7f0a00d9;

    public static final int act_document_viewer_pdf_view = 0x7f0a00da;

    public static final int act_document_viewer_share = 0x7f0a00db;

    public static final int act_document_viewer_title = 0x7f0a00dc;

    /**
     * The largest early gap: from act_document_viewer_title's 0x7f0a00dc to 0x7f0a012d, so the 80
     * values 0xdd through 0x12c (221 to 300 in decimal) belong to no field here.
     */
    public static final int action0 = 0x7f0a012d;

    public static final int action_bar = 0x7f0a012e;

    public static final int action_bar_activity_content = 0x7f0a012f;

    public static final int action_bar_container = 0x7f0a0130;

    public static final int action_bar_root = 0x7f0a0131;

    public static final int action_bar_spinner = 0x7f0a0132;

    public static final int action_bar_subtitle = 0x7f0a0133;

    public static final int action_bar_title = 0x7f0a0134;

    /**
     * action_bar_title holds 0x7f0a0134 and this field 0x7f0a0136, so 0x7f0a0135 is skipped inside
     * an otherwise dense action_ run.
     */
    public static final int action_container = 0x7f0a0136;

    public static final int action_context_bar = 0x7f0a0137;

    public static final int action_divider = 0x7f0a0138;

    public static final int action_image = 0x7f0a0139;

    public static final int action_menu_divider = 0x7f0a013a;

    public static final int action_menu_presenter = 0x7f0a013b;

    public static final int action_mode_bar = 0x7f0a013c;

    public static final int action_mode_bar_stub = 0x7f0a013d;

    public static final int action_mode_close_button = 0x7f0a013e;

    public static final int action_text = 0x7f0a013f;

    public static final int actions = 0x7f0a0140;

    public static final int activity_chooser_view_content = 0x7f0a0141;

    /**
     * Java allows a common English word as a field name. Here and in fields such as all, always,
     * never, none and auto, the name is just a label for the int beside it, and comparing a value
     * with it is plain integer equality.
     */
    public static final int add = 0x7f0a0142;

    public static final int adjust_height = 0x7f0a014a;

    public static final int adjust_width = 0x7f0a014b;

    /**
     * Jumps from adjust_width's 0x7f0a014b to 0x7f0a0188, a gap of 60 values (0x14c to 0x187).
     */
    public static final int alertTitle = 0x7f0a0188;

    public static final int all = 0x7f0a018b;

    public static final int always = 0x7f0a018c;

    public static final int async = 0x7f0a0191;

    public static final int auto = 0x7f0a0194;

    public static final int autoFocus = 0x7f0a0195;

    public static final int back = 0x7f0a0196;

    public static final int beginning = 0x7f0a019e;

    public static final int blocking = 0x7f0a019f;

    public static final int bottom = 0x7f0a01a1;

    public static final int bottom_view = 0x7f0a01a2;

    /**
     * Another wide jump, from bottom_view's 0x7f0a01a2 to 0x7f0a01c2, with 31 values left
     * unassigned between them.
     */
    public static final int buttonPanel = 0x7f0a01c2;

    public static final int camera1 = 0x7f0a01c4;

    public static final int camera2 = 0x7f0a01c5;

    public static final int cancel_action = 0x7f0a01c7;

    public static final int cancel_button = 0x7f0a01c8;

    public static final int center = 0x7f0a01cb;

    public static final int center_horizontal = 0x7f0a01cc;

    public static final int center_vertical = 0x7f0a01cd;

    public static final int checkbox = 0x7f0a01cf;

    public static final int checked = 0x7f0a01d0;

    public static final int chip = 0x7f0a01d1;

    public static final int chip_group = 0x7f0a01d2;

    public static final int chronometer = 0x7f0a01d4;

    public static final int clear_text = 0x7f0a01d5;

    public static final int clip_horizontal = 0x7f0a01d6;

    public static final int clip_vertical = 0x7f0a01d7;

    public static final int cloudy = 0x7f0a01d8;

    public static final int collapseActionView = 0x7f0a01d9;

    public static final int confirm_button = 0x7f0a01db;

    public static final int connection_container = 0x7f0a01dc;

    public static final int container = 0x7f0a01df;

    public static final int content = 0x7f0a01e0;

    public static final int contentPanel = 0x7f0a01e1;

    public static final int coordinator = 0x7f0a01e3;

    public static final int custom = 0x7f0a01e4;

    public static final int customPanel = 0x7f0a01e5;

    public static final int custom_toast_description = 0x7f0a01e6;

    public static final int custom_toast_layout_root = 0x7f0a01e7;

    public static final int cut = 0x7f0a01e8;

    public static final int dark = 0x7f0a01e9;

    /**
     * Jumps from dark's 0x7f0a01e9 to 0x7f0a0202, leaving 0x01ea through 0x0201 free of fields in
     * this class.
     */
    public static final int date_picker_actions = 0x7f0a0202;

    public static final int daylight = 0x7f0a0203;

    public static final int decor_content_parent = 0x7f0a0204;

    public static final int default_activity_button = 0x7f0a0205;

    public static final int design_bottom_sheet = 0x7f0a0206;

    public static final int design_menu_item_action_area = 0x7f0a0207;

    public static final int design_menu_item_action_area_stub = 0x7f0a0208;

    public static final int design_menu_item_text = 0x7f0a0209;

    public static final int design_navigation_view = 0x7f0a020a;

    public static final int deviceDefault = 0x7f0a020b;

    public static final int dialog_button = 0x7f0a020c;

    /**
     * After dialog_button's 0x7f0a020c the values resume at 0x7f0a0224, 23 values later. Callers
     * must not infer how two fields relate from how far apart their numbers are.
     */
    public static final int disableHome = 0x7f0a0224;

    public static final int dng = 0x7f0a0225;

    public static final int draw3x3 = 0x7f0a0227;

    public static final int draw4x4 = 0x7f0a0228;

    public static final int drawPhi = 0x7f0a0229;

    public static final int dropdown_menu = 0x7f0a022a;

    public static final int edit_query = 0x7f0a022b;

    public static final int end = 0x7f0a0230;

    public static final int end_padder = 0x7f0a0231;

    public static final int enterAlways = 0x7f0a0233;

    public static final int enterAlwaysCollapsed = 0x7f0a0234;

    public static final int exitUntilCollapsed = 0x7f0a0236;

    public static final int expand_activities_button = 0x7f0a0237;

    public static final int expanded_menu = 0x7f0a0238;

    public static final int exposureCorrection = 0x7f0a0239;

    public static final int fade = 0x7f0a023a;

    public static final int fill = 0x7f0a023b;

    public static final int fill_horizontal = 0x7f0a023c;

    public static final int fill_vertical = 0x7f0a023d;

    public static final int filled = 0x7f0a023e;

    public static final int filterControl1 = 0x7f0a023f;

    public static final int filterControl2 = 0x7f0a0240;

    public static final int filter_chip = 0x7f0a0241;

    public static final int fixed = 0x7f0a0248;

    public static final int fluorescent = 0x7f0a0249;

    public static final int focusMarkerContainer = 0x7f0a024a;

    public static final int focusMarkerFill = 0x7f0a024b;

    public static final int forever = 0x7f0a024c;

    /**
     * The lower-case frg_product_list fields (0x7f0a0286 to 0x7f0a028a) are separate from the
     * camel-case FrgProductList fields near the top at 0x7f0a0069 and 0x7f0a006a. Names that
     * differ only in style still map to different numbers.
     */
    public static final int frg_product_list_call_description = 0x7f0a0286;

    public static final int frg_product_list_call_img_v = 0x7f0a0287;

    public static final int frg_product_list_header_ic = 0x7f0a0288;

    public static final int frg_product_list_header_tv = 0x7f0a0289;

    public static final int frg_product_list_support_container = 0x7f0a028a;

    public static final int front = 0x7f0a02c0;

    public static final int ghost_view = 0x7f0a02c4;

    public static final int ghost_view_holder = 0x7f0a02c5;

    public static final int glSurface = 0x7f0a02c6;

    public static final int gl_surface_view = 0x7f0a02c7;

    public static final int gone = 0x7f0a02c9;

    public static final int group_divider = 0x7f0a02ca;

    public static final int h263 = 0x7f0a02cd;

    public static final int h264 = 0x7f0a02ce;

    public static final int home = 0x7f0a02d1;

    public static final int homeAsUp = 0x7f0a02d2;

    public static final int ic_permission = 0x7f0a02d9;

    public static final int icon = 0x7f0a02dc;

    public static final int icon_group = 0x7f0a02dd;

    public static final int icon_only = 0x7f0a02de;

    public static final int ifRoom = 0x7f0a02df;

    public static final int image = 0x7f0a02e0;

    public static final int image_barrier = 0x7f0a02e4;

    public static final int incandescent = 0x7f0a02ea;

    public static final int info = 0x7f0a02eb;

    public static final int invisible = 0x7f0a02ec;

    public static final int italic = 0x7f0a02ed;

    /**
     * The four itmBundleApp fields hold 0x7f0a030e to 0x7f0a0311, higher than the field that
     * follows. From here the value order and the field order disagree at one point.
     */
    public static final int itmBundleAppDescriptionTV = 0x7f0a030e;

    public static final int itmBundleAppImgV = 0x7f0a030f;

    public static final int itmBundleAppStatusTV = 0x7f0a0310;

    public static final int itmBundleAppTitleTV = 0x7f0a0311;

    /**
     * This field's value, 0x7f0a0307, is lower than the four values just above it. It still
     * collides with none of them and stays above italic's 0x7f0a02ed, so uniqueness is intact.
     * Only the ascending order breaks here, which is why nothing should binary-search or sort
     * these fields by their listed position.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0a0307;

    /**
     * Ascending order resumes at 0x7f0a0312, directly after the itmBundleApp block's 0x7f0a0311.
     */
    public static final int itmPaymentOfflineConfirmTV = 0x7f0a0312;

    public static final int itm_latest_change_border = 0x7f0a032f;

    public static final int itm_latest_change_title = 0x7f0a0330;

    public static final int jpeg = 0x7f0a0345;

    public static final int labeled = 0x7f0a035a;

    public static final int largeLabel = 0x7f0a035b;

    public static final int left = 0x7f0a035d;

    public static final int light = 0x7f0a035e;

    public static final int line1 = 0x7f0a035f;

    public static final int line3 = 0x7f0a0360;

    public static final int listMode = 0x7f0a0367;

    public static final int list_item = 0x7f0a0368;

    public static final int masked = 0x7f0a036b;

    public static final int media_actions = 0x7f0a036c;

    public static final int message = 0x7f0a036d;

    public static final int middle = 0x7f0a0370;

    public static final int mini = 0x7f0a0371;

    public static final int mono = 0x7f0a0374;

    public static final int month_grid = 0x7f0a0375;

    public static final int month_navigation_bar = 0x7f0a0376;

    public static final int month_navigation_fragment_toggle = 0x7f0a0377;

    public static final int month_navigation_next = 0x7f0a0378;

    public static final int month_navigation_previous = 0x7f0a0379;

    public static final int month_title = 0x7f0a037a;

    /**
     * The mtrl_ fields form a dense run from 0x7f0a037e to 0x7f0a0391, 20 consecutive values, so
     * within this run neighbour arithmetic happens to work. Elsewhere it does not.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a037e;

    public static final int mtrl_calendar_days_of_week = 0x7f0a037f;

    public static final int mtrl_calendar_frame = 0x7f0a0380;

    public static final int mtrl_calendar_main_pane = 0x7f0a0381;

    public static final int mtrl_calendar_months = 0x7f0a0382;

    public static final int mtrl_calendar_selection_frame = 0x7f0a0383;

    public static final int mtrl_calendar_text_input_frame = 0x7f0a0384;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0a0385;

    public static final int mtrl_card_checked_layer_id = 0x7f0a0386;

    public static final int mtrl_child_content_container = 0x7f0a0387;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0a0388;

    public static final int mtrl_picker_fullscreen = 0x7f0a0389;

    public static final int mtrl_picker_header = 0x7f0a038a;

    public static final int mtrl_picker_header_selection_text = 0x7f0a038b;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0a038c;

    public static final int mtrl_picker_header_toggle = 0x7f0a038d;

    public static final int mtrl_picker_text_input_date = 0x7f0a038e;

    public static final int mtrl_picker_text_input_range_end = 0x7f0a038f;

    public static final int mtrl_picker_text_input_range_start = 0x7f0a0390;

    public static final int mtrl_picker_title_text = 0x7f0a0391;

    public static final int multiply = 0x7f0a0392;

    public static final int navigation_header_container = 0x7f0a0393;

    public static final int never = 0x7f0a0394;

    /**
     * Jumps from never's 0x7f0a0394 to 0x7f0a040a, leaving 117 values (0x395 to 0x409) unassigned.
     * This is the second-largest gap in the table.
     */
    public static final int none = 0x7f0a040a;

    public static final int normal = 0x7f0a040b;

    public static final int notification_background = 0x7f0a0411;

    public static final int notification_main_column = 0x7f0a0412;

    public static final int notification_main_column_container = 0x7f0a0413;

    public static final int off = 0x7f0a0414;

    public static final int on = 0x7f0a0415;

    public static final int outline = 0x7f0a0416;

    public static final int packed = 0x7f0a0417;

    public static final int parallax = 0x7f0a0418;

    public static final int parent = 0x7f0a0419;

    public static final int parentPanel = 0x7f0a041a;

    public static final int parent_matrix = 0x7f0a041c;

    public static final int password_toggle = 0x7f0a041d;

    public static final int percent = 0x7f0a0425;

    public static final int picture = 0x7f0a0426;

    public static final int pin = 0x7f0a0427;

    public static final int popOffPinParentLayout = 0x7f0a0428;

    /**
     * The pop_allways_deny fields and the pop_always_deny fields differ in spelling and have
     * separate values (0x7f0a042a to 0x7f0a042c versus 0x7f0a042d and 0x7f0a042e). Code must use
     * each name exactly as it stands.
     */
    public static final int pop_allways_deny_btn_border = 0x7f0a042a;

    public static final int pop_allways_deny_cancel = 0x7f0a042b;

    public static final int pop_allways_deny_go_to_setting = 0x7f0a042c;

    public static final int pop_always_deny_description = 0x7f0a042d;

    public static final int pop_always_deny_title = 0x7f0a042e;

    /**
     * Jumps from 0x7f0a042e to 0x7f0a04bc, so 141 values (0x42f to 0x4bb) lie between these two
     * fields. That is the largest gap between neighbouring fields here.
     */
    public static final int pop_off_pin_description_tv = 0x7f0a04bc;

    public static final int pop_off_pin_title_tv = 0x7f0a04bd;

    public static final int pop_permission_explain_desc = 0x7f0a04c8;

    public static final int pop_permission_explain_ok_btn = 0x7f0a04c9;

    public static final int pop_platform_warning = 0x7f0a04ca;

    public static final int pop_platform_warning_cancel = 0x7f0a04cb;

    public static final int pop_platform_warning_continue = 0x7f0a04cc;

    public static final int pop_platform_warning_description = 0x7f0a04cd;

    public static final int pop_platform_warning_image = 0x7f0a04ce;

    public static final int pop_platform_warning_separator1 = 0x7f0a04cf;

    /**
     * Another wide jump, from pop_platform_warning_separator1's 0x7f0a04cf to 0x7f0a051f, with 79
     * values unassigned.
     */
    public static final int progressBar = 0x7f0a051f;

    public static final int progress_circular = 0x7f0a0520;

    public static final int progress_horizontal = 0x7f0a0521;

    public static final int radio = 0x7f0a0523;

    public static final int right = 0x7f0a0543;

    public static final int right_icon = 0x7f0a0544;

    public static final int right_side = 0x7f0a0545;

    public static final int rounded = 0x7f0a0547;

    public static final int save_non_transition_alpha = 0x7f0a0549;

    public static final int save_overlay_view = 0x7f0a054a;

    public static final int scale = 0x7f0a054b;

    public static final int screen = 0x7f0a054d;

    public static final int scroll = 0x7f0a054e;

    public static final int scrollIndicatorDown = 0x7f0a054f;

    public static final int scrollIndicatorUp = 0x7f0a0550;

    public static final int scrollView = 0x7f0a0551;

    public static final int scrollable = 0x7f0a0552;

    public static final int search_badge = 0x7f0a0553;

    public static final int search_bar = 0x7f0a0554;

    public static final int search_button = 0x7f0a0555;

    public static final int search_close_btn = 0x7f0a0556;

    public static final int search_edit_frame = 0x7f0a0557;

    public static final int search_go_btn = 0x7f0a0558;

    public static final int search_mag_icon = 0x7f0a0559;

    public static final int search_plate = 0x7f0a055a;

    public static final int search_src_text = 0x7f0a055b;

    public static final int search_voice_btn = 0x7f0a055c;

    public static final int select_dialog_listview = 0x7f0a056a;

    public static final int selected = 0x7f0a056b;

    public static final int seperator = 0x7f0a056c;

    public static final int shortcut = 0x7f0a0594;

    public static final int showCustom = 0x7f0a0595;

    public static final int showHome = 0x7f0a0596;

    public static final int showTitle = 0x7f0a0597;

    public static final int slide = 0x7f0a0599;

    public static final int smallLabel = 0x7f0a059a;

    public static final int snackbar_action = 0x7f0a059b;

    public static final int snackbar_text = 0x7f0a059c;

    public static final int snap = 0x7f0a059d;

    public static final int space = 0x7f0a059f;

    public static final int spacer = 0x7f0a05a0;

    public static final int split_action_bar = 0x7f0a05a1;

    public static final int spread = 0x7f0a05a2;

    public static final int spread_inside = 0x7f0a05a3;

    public static final int src_atop = 0x7f0a05a5;

    public static final int src_in = 0x7f0a05a6;

    public static final int src_over = 0x7f0a05a7;

    public static final int standard = 0x7f0a05a8;

    public static final int start = 0x7f0a05a9;

    public static final int status_bar_latest_event_content = 0x7f0a05aa;

    public static final int stereo = 0x7f0a05ab;

    public static final int stretch = 0x7f0a05ac;

    public static final int submenuarrow = 0x7f0a05ad;

    public static final int submit_area = 0x7f0a05ae;

    public static final int surface = 0x7f0a05af;

    public static final int surface_view = 0x7f0a05b0;

    public static final int surface_view_root = 0x7f0a05b1;

    public static final int tabMode = 0x7f0a05b2;

    /**
     * The tag_ fields occupy 0x7f0a05b3 to 0x7f0a05bb with no holes. As int constants they can
     * serve as keys wherever distinct integers are needed, and their uniqueness across the whole
     * table keeps such keys from clashing.
     */
    public static final int tag_accessibility_actions = 0x7f0a05b3;

    public static final int tag_accessibility_clickable_spans = 0x7f0a05b4;

    public static final int tag_accessibility_heading = 0x7f0a05b5;

    public static final int tag_accessibility_pane_title = 0x7f0a05b6;

    public static final int tag_screen_reader_focusable = 0x7f0a05b7;

    public static final int tag_state_description = 0x7f0a05b8;

    public static final int tag_transition_group = 0x7f0a05b9;

    public static final int tag_unhandled_key_event_manager = 0x7f0a05ba;

    public static final int tag_unhandled_key_listeners = 0x7f0a05bb;

    public static final int takePicture = 0x7f0a05bd;

    /**
     * The test_checkbox fields begin after a jump from takePicture's 0x7f0a05bd to 0x7f0a05dd,
     * leaving 31 values unassigned.
     */
    public static final int test_checkbox_android_button_tint = 0x7f0a05dd;

    public static final int test_checkbox_app_button_tint = 0x7f0a05de;

    public static final int text = 0x7f0a05df;

    public static final int text2 = 0x7f0a05e0;

    public static final int textSpacerNoButtons = 0x7f0a05e2;

    public static final int textSpacerNoTitle = 0x7f0a05e3;

    public static final int textView = 0x7f0a05e5;

    public static final int text_input_end_icon = 0x7f0a05e9;

    public static final int text_input_start_icon = 0x7f0a05ea;

    public static final int textinput_counter = 0x7f0a05eb;

    public static final int textinput_error = 0x7f0a05ec;

    public static final int textinput_helper_text = 0x7f0a05ed;

    public static final int texture = 0x7f0a05ee;

    public static final int texture_view = 0x7f0a05ef;

    public static final int time = 0x7f0a05f0;

    public static final int title = 0x7f0a05f1;

    public static final int titleDividerNoCustom = 0x7f0a05f2;

    public static final int title_template = 0x7f0a05f3;

    public static final int top = 0x7f0a05ff;

    public static final int topPanel = 0x7f0a0600;

    public static final int torch = 0x7f0a0601;

    public static final int touch_outside = 0x7f0a0602;

    /**
     * Five transition_ fields hold 0x7f0a0603 to 0x7f0a0607 consecutively. The next field,
     * unchecked, jumps to 0x7f0a0612.
     */
    public static final int transition_current_scene = 0x7f0a0603;

    public static final int transition_layout_save = 0x7f0a0604;

    public static final int transition_position = 0x7f0a0605;

    public static final int transition_scene_layoutid_cache = 0x7f0a0606;

    public static final int transition_transform = 0x7f0a0607;

    public static final int unchecked = 0x7f0a0612;

    public static final int uniform = 0x7f0a0613;

    public static final int unlabeled = 0x7f0a0614;

    public static final int up = 0x7f0a0615;

    public static final int useLogo = 0x7f0a0616;

    public static final int video = 0x7f0a0619;

    public static final int view_offset_helper = 0x7f0a0624;

    public static final int visible = 0x7f0a0627;

    public static final int wide = 0x7f0a062f;

    public static final int withText = 0x7f0a0630;

    public static final int wrap = 0x7f0a0634;

    public static final int wrap_content = 0x7f0a0635;

    /**
     * The x_btmsheet_latest_change fields take 0x7f0a0636 to 0x7f0a0638. They are separate from
     * the itm_latest_change fields at 0x7f0a032f and 0x7f0a0330.
     */
    public static final int x_btmsheet_latest_change_header_img = 0x7f0a0636;

    public static final int x_btmsheet_latest_change_header_tv = 0x7f0a0637;

    public static final int x_btmsheet_latest_change_recycler_view = 0x7f0a0638;

    /**
     * Last and largest value. Its low half 0x063b is 1,595 in decimal, so every value in the table
     * lies between 0x7f0a0001 and 0x7f0a063b. Any number outside that range matches no field here.
     */
    public static final int zoom = 0x7f0a063b;

    /**
     * The empty private constructor only blocks instantiation from other classes. Together with
     * the final class it leaves static field access as the single way to use this type.
     */
    private R$id() {
    }
}
