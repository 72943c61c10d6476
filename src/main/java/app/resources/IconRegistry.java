/*
 * Holds the app's icon handles as static LazyIcon fields, all filled by one static initializer
 * when the class is first initialized. Each line of that block builds a provider object with an
 * integer index and passes it to kotlin.a_2.a; where a field is assigned, the call's result is
 * what the field holds. Two of the providers are IconResourceProvider2 objects, whose invoke picks
 * a DrawableResource by index. getPrimaryIcon and getSecondaryIcon read two of the fields and
 * return their values as DrawableResource, and the JVM finishes the static block before either
 * method can run.
 */
package app.resources;

import S8.MiscIconFactory;

import U6.LazyIcon;

import org.jetbrains.compose.resources.DrawableResource;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and is
 * used only through its static fields and methods.
 */
public abstract class IconRegistry {
    /**
     * Each of these fields is static final, so Java requires exactly one assignment in the static
     * block below; removing or repeating an assignment there fails compilation.
     */
    public static final LazyIcon iconBFC_AC;
    public static final LazyIcon iconBFC_Fill;
    public static final LazyIcon iconSettings;
    public static final LazyIcon iconPerson;
    public static final LazyIcon iconAddress;
    public static final LazyIcon iconAppD2;
    public static final LazyIcon iconBFC_Contour;
    public static final LazyIcon iconBFC_BadgeBlueWhite;
    public static final LazyIcon iconBFC_BadgeYellowBlue;
    public static final LazyIcon iconClose;
    public static final LazyIcon iconFlagRtlsMenuPdf;
    public static final LazyIcon iconOtp;
    public static final LazyIcon iconLogoD2Dark;
    public static final LazyIcon iconVerified;
    public static final LazyIcon iconDeviceFavorite;
    public static final LazyIcon iconBiometrics;
    public static final LazyIcon iconSearch;
    public static final LazyIcon iconFlagRtlsPortraitEntry;
    public static final LazyIcon iconFavoriteSelect;
    public static final LazyIcon iconFavoriteUnselect;
    public static final LazyIcon iconDeviceScan;
    public static final LazyIcon iconCurrentLocation;
    public static final LazyIcon iconMeasure;
    public static final LazyIcon iconDown;
    public static final LazyIcon iconSending;
    public static final LazyIcon iconActivity1;
    public static final LazyIcon iconActivity2;
    public static final LazyIcon iconActivity3;
    public static final LazyIcon iconArrowRight;
    public static final LazyIcon iconDataLogo;
    public static final LazyIcon iconPreview;
    public static final LazyIcon iconSensorTemperature;
    public static final LazyIcon iconSensorHumidity;
    public static final LazyIcon iconBFC_Sluzby;
    public static final LazyIcon iconSensorDistance;
    public static final LazyIcon iconLatencyMobile;
    public static final LazyIcon iconMore;
    public static final LazyIcon iconPlusSync;
    public static final LazyIcon iconMoreExpand;
    public static final LazyIcon iconFlagGlobAmbientAdd;
    public static final LazyIcon iconFlagGlobUnitGForce;
    public static final LazyIcon iconUserRegister;
    public static final LazyIcon iconFlagGlobMobile;

    static {
        // Runs once, top to bottom, during class initialization. Across the block, every index
        // from 0 to 29 is passed exactly once to each of SelectionAction, ContractsUpdate and
        // MenuDrawableProvider, MiscIconFactory gets 22 to 29, and IconResourceProvider2 gets only
        // 0 and 1. Keep that in mind when adding a line, so an index is not accidentally repeated
        // or skipped.
        kotlin.a_2.a(new MiscIconFactory(22));
        kotlin.a_2.a(new MiscIconFactory(24));
        kotlin.a_2.a(new SelectionAction(6));
        kotlin.a_2.a(new SelectionAction(18));
        kotlin.a_2.a(new ContractsUpdate(0));
        kotlin.a_2.a(new ContractsUpdate(12));
        // The first assignment to a field; the argument, like every other one in this block, is a
        // fresh provider object whose integer is passed straight to its constructor.
        iconBFC_AC = kotlin.a_2.a(new ContractsUpdate(24));
        iconBFC_Fill = kotlin.a_2.a(new MenuDrawableProvider(6));
        kotlin.a_2.a(new MenuDrawableProvider(18));
        // The IconResourceProvider2 with index 0 falls into case 0 of its invoke, which builds the
        // DrawableResource with id drawable:ic_icon_contact_menu_contact.
        kotlin.a_2.a(new IconResourceProvider2(0));
        kotlin.a_2.a(new SelectionAction(3));
        kotlin.a_2.a(new SelectionAction(14));
        kotlin.a_2.a(new SelectionAction(25));
        kotlin.a_2.a(new ContractsUpdate(6));
        kotlin.a_2.a(new ContractsUpdate(17));
        iconSettings = kotlin.a_2.a(new ContractsUpdate(28));
        kotlin.a_2.a(new MenuDrawableProvider(9));
        iconPerson = kotlin.a_2.a(new MenuDrawableProvider(20));
        // Traced through the second provider class: index 1 selects case 1 of
        // IconResourceProvider2.invoke, which builds a DrawableResource with id
        // drawable:icon_address backed by one unqualified XML file.
        iconAddress = kotlin.a_2.a(new IconResourceProvider2(1));
        iconAppD2 = kotlin.a_2.a(new MiscIconFactory(23));
        iconBFC_Contour = kotlin.a_2.a(new MiscIconFactory(25));
        // getPrimaryIcon reads this field, so changing the provider or index here changes what
        // that method returns.
        iconBFC_BadgeBlueWhite = kotlin.a_2.a(new MiscIconFactory(26));
        iconBFC_BadgeYellowBlue = kotlin.a_2.a(new MiscIconFactory(27));
        // Read by getSecondaryIcon.
        iconClose = kotlin.a_2.a(new MiscIconFactory(28));
        iconFlagRtlsMenuPdf = kotlin.a_2.a(new MiscIconFactory(29));
        kotlin.a_2.a(new SelectionAction(0));
        iconOtp = kotlin.a_2.a(new SelectionAction(1));
        kotlin.a_2.a(new SelectionAction(2));
        kotlin.a_2.a(new SelectionAction(4));
        kotlin.a_2.a(new SelectionAction(5));
        kotlin.a_2.a(new SelectionAction(7));
        iconLogoD2Dark = kotlin.a_2.a(new SelectionAction(8));
        kotlin.a_2.a(new SelectionAction(9));
        kotlin.a_2.a(new SelectionAction(10));
        kotlin.a_2.a(new SelectionAction(11));
        iconVerified = kotlin.a_2.a(new SelectionAction(12));
        kotlin.a_2.a(new SelectionAction(13));
        kotlin.a_2.a(new SelectionAction(15));
        kotlin.a_2.a(new SelectionAction(16));
        iconDeviceFavorite = kotlin.a_2.a(new SelectionAction(17));
        iconBiometrics = kotlin.a_2.a(new SelectionAction(19));
        iconSearch = kotlin.a_2.a(new SelectionAction(20));
        iconFlagRtlsPortraitEntry = kotlin.a_2.a(new SelectionAction(21));
        kotlin.a_2.a(new SelectionAction(22));
        kotlin.a_2.a(new SelectionAction(23));
        kotlin.a_2.a(new SelectionAction(24));
        kotlin.a_2.a(new SelectionAction(26));
        kotlin.a_2.a(new SelectionAction(27));
        iconFavoriteSelect = kotlin.a_2.a(new SelectionAction(28));
        iconFavoriteUnselect = kotlin.a_2.a(new SelectionAction(29));
        iconDeviceScan = kotlin.a_2.a(new ContractsUpdate(1));
        iconCurrentLocation = kotlin.a_2.a(new ContractsUpdate(2));
        iconMeasure = kotlin.a_2.a(new ContractsUpdate(3));
        kotlin.a_2.a(new ContractsUpdate(4));
        kotlin.a_2.a(new ContractsUpdate(5));
        kotlin.a_2.a(new ContractsUpdate(7));
        iconDown = kotlin.a_2.a(new ContractsUpdate(8));
        kotlin.a_2.a(new ContractsUpdate(9));
        kotlin.a_2.a(new ContractsUpdate(10));
        kotlin.a_2.a(new ContractsUpdate(11));
        iconSending = kotlin.a_2.a(new ContractsUpdate(13));
        kotlin.a_2.a(new ContractsUpdate(14));
        kotlin.a_2.a(new ContractsUpdate(15));
        iconActivity1 = kotlin.a_2.a(new ContractsUpdate(16));
        kotlin.a_2.a(new ContractsUpdate(18));
        iconActivity2 = kotlin.a_2.a(new ContractsUpdate(19));
        iconActivity3 = kotlin.a_2.a(new ContractsUpdate(20));
        kotlin.a_2.a(new ContractsUpdate(21));
        iconArrowRight = kotlin.a_2.a(new ContractsUpdate(22));
        iconDataLogo = kotlin.a_2.a(new ContractsUpdate(23));
        iconPreview = kotlin.a_2.a(new ContractsUpdate(25));
        iconSensorTemperature = kotlin.a_2.a(new ContractsUpdate(26));
        iconSensorHumidity = kotlin.a_2.a(new ContractsUpdate(27));
        iconBFC_Sluzby = kotlin.a_2.a(new ContractsUpdate(29));
        kotlin.a_2.a(new MenuDrawableProvider(0));
        iconSensorDistance = kotlin.a_2.a(new MenuDrawableProvider(1));
        kotlin.a_2.a(new MenuDrawableProvider(2));
        kotlin.a_2.a(new MenuDrawableProvider(3));
        kotlin.a_2.a(new MenuDrawableProvider(4));
        kotlin.a_2.a(new MenuDrawableProvider(5));
        kotlin.a_2.a(new MenuDrawableProvider(7));
        iconLatencyMobile = kotlin.a_2.a(new MenuDrawableProvider(8));
        kotlin.a_2.a(new MenuDrawableProvider(10));
        kotlin.a_2.a(new MenuDrawableProvider(11));
        iconMore = kotlin.a_2.a(new MenuDrawableProvider(12));
        iconPlusSync = kotlin.a_2.a(new MenuDrawableProvider(13));
        kotlin.a_2.a(new MenuDrawableProvider(14));
        kotlin.a_2.a(new MenuDrawableProvider(15));
        kotlin.a_2.a(new MenuDrawableProvider(16));
        kotlin.a_2.a(new MenuDrawableProvider(17));
        iconMoreExpand = kotlin.a_2.a(new MenuDrawableProvider(19));
        iconFlagGlobAmbientAdd = kotlin.a_2.a(new MenuDrawableProvider(21));
        iconFlagGlobUnitGForce = kotlin.a_2.a(new MenuDrawableProvider(22));
        kotlin.a_2.a(new MenuDrawableProvider(23));
        kotlin.a_2.a(new MenuDrawableProvider(24));
        kotlin.a_2.a(new MenuDrawableProvider(25));
        kotlin.a_2.a(new MenuDrawableProvider(26));
        kotlin.a_2.a(new MenuDrawableProvider(27));
        iconUserRegister = kotlin.a_2.a(new MenuDrawableProvider(28));
        iconFlagGlobMobile = kotlin.a_2.a(new MenuDrawableProvider(29));
    }

    /**
     * Asks the LazyIcon for its value and casts it to DrawableResource; if the value is of any
     * other type, the cast throws ClassCastException. The static block has already assigned the
     * field by the time this method runs, because the JVM initializes the class before running its
     * static methods.
     */
    public static final DrawableResource getPrimaryIcon() {
        return (DrawableResource) iconBFC_BadgeBlueWhite.getValue();
    }

    /**
     * Same steps as getPrimaryIcon, applied to the iconClose field.
     */
    public static final DrawableResource getSecondaryIcon() {
        return (DrawableResource) iconClose.getValue();
    }
}
