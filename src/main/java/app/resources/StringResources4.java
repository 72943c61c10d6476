/*
 * Holds string resource handles as public static final fields, all filled once when the class is
 * first initialized. The static block calls kotlin.a_2.a with a new supplier object for a range of
 * indices from four supplier classes. StringResourceSetTwo2 uses 4 to 29, StringResourceFactory2
 * and StringResourceProviderOne use 0 to 29, and StringResourceProviderTwo uses 0 to 13, a hundred
 * calls in all. Sixty-two results go into fields and thirty-eight are dropped. The calls run
 * strictly in the textual order of the block.
 */
package app.resources;

import U6.LazyResource;

/**
 * Being abstract, the class cannot be created with new. Every member is static, so callers read
 * handles directly, as in StringResources4.noPrintingText.
 */
public abstract class StringResources4 {
    /**
     * Each field is final and gets exactly one assignment in the static block, which Java
     * enforces. A new field without an assignment, or a second assignment to an existing one,
     * fails to compile. Fields are declared in the same order as their assignments appear below,
     * which makes it easy to pair each field with its call.
     */
    public static final LazyResource noInternetMessageText;
    public static final LazyResource noInvoicesToPayText;
    public static final LazyResource noPrintingText;
    public static final LazyResource noPrintingTitle;
    public static final LazyResource marchText;
    public static final LazyResource noQueueTitle;
    public static final LazyResource noReadingsForThisRangeText;
    public static final LazyResource null1IconMedication;
    public static final LazyResource notificationReadingDateMessageText;
    public static final LazyResource notificationsAboutReadingDateText;
    public static final LazyResource novelty;
    public static final LazyResource novemberAlternationText;
    public static final LazyResource novemberText;
    public static final LazyResource numberIncorrectError;
    public static final LazyResource numberNotChangedError;
    public static final LazyResource objectionWithdrawAddressText;
    public static final LazyResource octoberAlternationText;
    public static final LazyResource openNowText;
    public static final LazyResource optimizeText;
    public static final LazyResource optionsText;
    public static final LazyResource orText;
    public static final LazyResource paymentChoosePaymentMethodText;
    /**
     * From this field onward, values come from the second half of the block. Factory2, ProviderOne
     * and ProviderTwo are assigned there in ascending index order, matching the declaration order
     * here.
     */
    public static final LazyResource business_accounts_make_an_impact;
    public static final LazyResource button_close;
    public static final LazyResource dragmode_fanda_rev;
    public static final LazyResource clientLastPage;
    public static final LazyResource clickHere;
    public static final LazyResource title_details;
    public static final LazyResource close_bill_state_send;
    public static final LazyResource error_image_failed;
    public static final LazyResource close_bill_state_pending;
    public static final LazyResource closed;
    public static final LazyResource closeEspTeam;
    public static final LazyResource daysAgo;
    public static final LazyResource btnToRepairDetail;
    public static final LazyResource btnRequestFix;
    public static final LazyResource youHaveToChooseOption;
    public static final LazyResource confirmationCodeNeedText;
    public static final LazyResource untilEndOfTask;
    public static final LazyResource comaText;
    public static final LazyResource commaText;
    public static final LazyResource confirmationText;
    public static final LazyResource countInPlacesText;
    public static final LazyResource editImagePhotoTitle;
    public static final LazyResource phoneNumberErrorTitle;
    public static final LazyResource emailInvalidOrEmptyText;
    public static final LazyResource expandBigInfoImage;
    public static final LazyResource filterButtonFbMessageText;
    public static final LazyResource filterButtonSfMessageText;
    public static final LazyResource generalLinkingErrorText;
    public static final LazyResource gallery;
    public static final LazyResource imageAddDesc;
    public static final LazyResource menuControlShowMapText;
    public static final LazyResource menuNotCompatibleVersionTitle;
    public static final LazyResource menuOptionEmpty;
    public static final LazyResource just;
    public static final LazyResource langFilecontentMY;
    public static final LazyResource like;
    public static final LazyResource likedText;
    public static final LazyResource listTypeGalleryIco;
    public static final LazyResource listSizeOptionIco;
    public static final LazyResource listSizeOption2Ico;

    // Some entries are created without being kept in a field.
    static {
        // The block has two parts. This first part interleaves the four supplier classes with
        // indices spread across their ranges: SetTwo2 4, 6, 18, 15, 26; Factory2 0, 12, 24, 7, 18,
        // 29; ProviderOne 6, 18, 10, 21; ProviderTwo 0, 12, 2, 13. No SetTwo2 index below 4
        // appears anywhere in the block.
        kotlin.a_2.a(new StringResourceSetTwo2(4));
        kotlin.a_2.a(new StringResourceSetTwo2(6));
        kotlin.a_2.a(new StringResourceSetTwo2(18));
        kotlin.a_2.a(new StringResourceFactory2(0));
        // This is the first stored result. The three SetTwo2 calls and the Factory2(0) call above
        // it still run, so any effect of kotlin.a_2.a or of those constructors happens even though
        // no field keeps the value.
        noInternetMessageText = kotlin.a_2.a(new StringResourceFactory2(12));
        noInvoicesToPayText = kotlin.a_2.a(new StringResourceFactory2(24));
        kotlin.a_2.a(new StringResourceProviderOne(6));
        noPrintingText = kotlin.a_2.a(new StringResourceProviderOne(18));
        noPrintingTitle = kotlin.a_2.a(new StringResourceProviderTwo(0));
        marchText = kotlin.a_2.a(new StringResourceProviderTwo(12));
        kotlin.a_2.a(new StringResourceSetTwo2(15));
        noQueueTitle = kotlin.a_2.a(new StringResourceSetTwo2(26));
        noReadingsForThisRangeText = kotlin.a_2.a(new StringResourceFactory2(7));
        kotlin.a_2.a(new StringResourceFactory2(18));
        kotlin.a_2.a(new StringResourceFactory2(29));
        kotlin.a_2.a(new StringResourceProviderOne(10));
        null1IconMedication = kotlin.a_2.a(new StringResourceProviderOne(21));
        kotlin.a_2.a(new StringResourceProviderTwo(2));
        kotlin.a_2.a(new StringResourceProviderTwo(13));
        // The second part begins here. Each supplier class is walked in ascending index order,
        // skipping indices already used in the first part. For SetTwo2 that means 5, 7 to 14, 16,
        // 17, 19 to 25 and 27 to 29, leaving out 6, 15, 18 and 26.
        kotlin.a_2.a(new StringResourceSetTwo2(5));
        kotlin.a_2.a(new StringResourceSetTwo2(7));
        kotlin.a_2.a(new StringResourceSetTwo2(8));
        notificationReadingDateMessageText = kotlin.a_2.a(new StringResourceSetTwo2(9));
        notificationsAboutReadingDateText = kotlin.a_2.a(new StringResourceSetTwo2(10));
        novelty = kotlin.a_2.a(new StringResourceSetTwo2(11));
        novemberAlternationText = kotlin.a_2.a(new StringResourceSetTwo2(12));
        novemberText = kotlin.a_2.a(new StringResourceSetTwo2(13));
        numberIncorrectError = kotlin.a_2.a(new StringResourceSetTwo2(14));
        numberNotChangedError = kotlin.a_2.a(new StringResourceSetTwo2(16));
        kotlin.a_2.a(new StringResourceSetTwo2(17));
        objectionWithdrawAddressText = kotlin.a_2.a(new StringResourceSetTwo2(19));
        octoberAlternationText = kotlin.a_2.a(new StringResourceSetTwo2(20));
        kotlin.a_2.a(new StringResourceSetTwo2(21));
        openNowText = kotlin.a_2.a(new StringResourceSetTwo2(22));
        optimizeText = kotlin.a_2.a(new StringResourceSetTwo2(23));
        optionsText = kotlin.a_2.a(new StringResourceSetTwo2(24));
        orText = kotlin.a_2.a(new StringResourceSetTwo2(25));
        kotlin.a_2.a(new StringResourceSetTwo2(27));
        kotlin.a_2.a(new StringResourceSetTwo2(28));
        paymentChoosePaymentMethodText = kotlin.a_2.a(new StringResourceSetTwo2(29));
        // StringResourceFactory2 resumes at 1 and runs to 28, skipping 0, 7, 12, 18, 24 and 29
        // from the first part. Together the two parts call it with every index from 0 to 29
        // exactly once.
        business_accounts_make_an_impact = kotlin.a_2.a(new StringResourceFactory2(1));
        button_close = kotlin.a_2.a(new StringResourceFactory2(2));
        kotlin.a_2.a(new StringResourceFactory2(3));
        kotlin.a_2.a(new StringResourceFactory2(4));
        dragmode_fanda_rev = kotlin.a_2.a(new StringResourceFactory2(5));
        clientLastPage = kotlin.a_2.a(new StringResourceFactory2(6));
        kotlin.a_2.a(new StringResourceFactory2(8));
        clickHere = kotlin.a_2.a(new StringResourceFactory2(9));
        title_details = kotlin.a_2.a(new StringResourceFactory2(10));
        kotlin.a_2.a(new StringResourceFactory2(11));
        close_bill_state_send = kotlin.a_2.a(new StringResourceFactory2(13));
        error_image_failed = kotlin.a_2.a(new StringResourceFactory2(14));
        close_bill_state_pending = kotlin.a_2.a(new StringResourceFactory2(15));
        closed = kotlin.a_2.a(new StringResourceFactory2(16));
        closeEspTeam = kotlin.a_2.a(new StringResourceFactory2(17));
        kotlin.a_2.a(new StringResourceFactory2(19));
        daysAgo = kotlin.a_2.a(new StringResourceFactory2(20));
        btnToRepairDetail = kotlin.a_2.a(new StringResourceFactory2(21));
        btnRequestFix = kotlin.a_2.a(new StringResourceFactory2(22));
        youHaveToChooseOption = kotlin.a_2.a(new StringResourceFactory2(23));
        kotlin.a_2.a(new StringResourceFactory2(25));
        confirmationCodeNeedText = kotlin.a_2.a(new StringResourceFactory2(26));
        kotlin.a_2.a(new StringResourceFactory2(27));
        kotlin.a_2.a(new StringResourceFactory2(28));
        // StringResourceProviderOne follows the same scheme: here it covers 0 to 29 except 6, 10,
        // 18 and 21, which were already called in the first part.
        kotlin.a_2.a(new StringResourceProviderOne(0));
        untilEndOfTask = kotlin.a_2.a(new StringResourceProviderOne(1));
        comaText = kotlin.a_2.a(new StringResourceProviderOne(2));
        commaText = kotlin.a_2.a(new StringResourceProviderOne(3));
        confirmationText = kotlin.a_2.a(new StringResourceProviderOne(4));
        countInPlacesText = kotlin.a_2.a(new StringResourceProviderOne(5));
        editImagePhotoTitle = kotlin.a_2.a(new StringResourceProviderOne(7));
        phoneNumberErrorTitle = kotlin.a_2.a(new StringResourceProviderOne(8));
        emailInvalidOrEmptyText = kotlin.a_2.a(new StringResourceProviderOne(9));
        expandBigInfoImage = kotlin.a_2.a(new StringResourceProviderOne(11));
        filterButtonFbMessageText = kotlin.a_2.a(new StringResourceProviderOne(12));
        filterButtonSfMessageText = kotlin.a_2.a(new StringResourceProviderOne(13));
        kotlin.a_2.a(new StringResourceProviderOne(14));
        generalLinkingErrorText = kotlin.a_2.a(new StringResourceProviderOne(15));
        gallery = kotlin.a_2.a(new StringResourceProviderOne(16));
        imageAddDesc = kotlin.a_2.a(new StringResourceProviderOne(17));
        kotlin.a_2.a(new StringResourceProviderOne(19));
        kotlin.a_2.a(new StringResourceProviderOne(20));
        kotlin.a_2.a(new StringResourceProviderOne(22));
        kotlin.a_2.a(new StringResourceProviderOne(23));
        kotlin.a_2.a(new StringResourceProviderOne(24));
        kotlin.a_2.a(new StringResourceProviderOne(25));
        menuControlShowMapText = kotlin.a_2.a(new StringResourceProviderOne(26));
        kotlin.a_2.a(new StringResourceProviderOne(27));
        menuNotCompatibleVersionTitle = kotlin.a_2.a(new StringResourceProviderOne(28));
        menuOptionEmpty = kotlin.a_2.a(new StringResourceProviderOne(29));
        // StringResourceProviderTwo only reaches 13. Here it takes 1 and 3 to 11, because 0, 2, 12
        // and 13 ran in the first part.
        just = kotlin.a_2.a(new StringResourceProviderTwo(1));
        langFilecontentMY = kotlin.a_2.a(new StringResourceProviderTwo(3));
        kotlin.a_2.a(new StringResourceProviderTwo(4));
        like = kotlin.a_2.a(new StringResourceProviderTwo(5));
        likedText = kotlin.a_2.a(new StringResourceProviderTwo(6));
        kotlin.a_2.a(new StringResourceProviderTwo(7));
        listTypeGalleryIco = kotlin.a_2.a(new StringResourceProviderTwo(8));
        listSizeOptionIco = kotlin.a_2.a(new StringResourceProviderTwo(9));
        listSizeOption2Ico = kotlin.a_2.a(new StringResourceProviderTwo(10));
        // This is the last of the hundred calls, and initialization completes only when all of
        // them return. If any call throws, the first access to StringResources4 fails with
        // ExceptionInInitializerError. Later accesses then fail with NoClassDefFoundError, so no
        // field can be read.
        kotlin.a_2.a(new StringResourceProviderTwo(11));
    }
}
