/*
 * Holds the fixed strings used as analytics names for screen views, user actions, outcomes and
 * parameters. They are public static final fields on a class whose constructor is private. The
 * class computes nothing and keeps no state: callers read the fields directly or through the
 * single INSTANCE. Each value is a constant expression, so it is copied into every class that
 * reads it when that class is built, and a changed value takes effect only once those classes are
 * rebuilt. Many values contain Polish letters such as ł, ó and ż, so the source must be compiled
 * in the encoding it is saved in, or the names change.
 */
package pl.welnolia.mtauron.core.firebase;

public final class AnalyticsEvents {
        public static final int $stable = 0;
        /**
         * Sole shared instance, created when the class loads. It carries no instance fields, so
         * every caller reaches the same constants whether it reads them through INSTANCE or
         * statically.
         */
        public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();
        /**
         * Each value is the exact string sent, so case and accents count: Najbliższe_płatności and
         * Najblizsze_platnosci are different strings. Edit a value only when a different name is
         * really wanted.
         */
        public static final String ANALYTICS_MAIN_VIEW = "Najbliższe_płatności";                            //Ekran ("Najbliższe płatności")
        /**
         * The trailing underscore belongs to the value, so any text joined to its end follows the
         * underscore directly. ANALYTICS_OPEN_CHOSEN_OFFER, ANALYTICS_PAY_STATUS,
         * ANALYTICS_OPEN_NOTIFICATIONS_CENTER and
         * ANALYTICS_CLICK_ON_ACCEPT_REGULATION_BUTTON_ACTION also end this way, and trimming the
         * underscore from any of them changes every name built from it.
         */
        public static final String ANALYTICS_PUSH_NOTIFICATION_VIEWED = "Otwarcie_powiadomienia_push_";    //Wyświetlone powiadomienie push
        public static final String ANALYTICS_MY_BALANCE_VIEW = "Szczegóły_salda";                           //Ekran ze szczegółami salda
        public static final String ANALYTICS_LOGIN_VIEW = "Logowanie";                                      //Ekran z formularzem logowania
        public static final String ANALYTICS_LOGIN_ACTION = "Akcja_logowania";                              //Kliknięcie w przycisk zaloguj
        public static final String ANALYTICS_FIRST_LOGIN_SET_PIN_VIEW = "Ustaw_numer_PIN_przy_pierwszym_logowaniu"; //Ekran ("Dodaj PIN" - z polami do wprowadzenia hasła i powtórzenia)
        public static final String ANALYTICS_NOTIFICATIONS_SETTINGS_VIEW = "Ustawienia_powiadomień";        //Ekran ("Ustawienia powiadomień")
        public static final String ANALYTICS_CONTRACT_DETAILS_VIEW = "Szczegóły_umowy";                     //Ekran ze szczegółami umowy
        /**
         * This value starts with a lowercase letter, unlike its neighbours. The stored case is
         * what is sent. ANALYTICS_DOWNLOAD_PDF_ACTION, ANALYTICS_SEE_PDF_ACTION and
         * ANALYTICS_REFRESH_TOKEN_ERROR also start in lowercase.
         */
        public static final String ANALYTICS_NOTIFICATIONS_NUMBER = "ilość_nieprzeczytanych_notyfikacji";   //Liczba nieprzeczytanych powiadomień
        public static final String ANALYTICS_CONTACT_MENU = "Kontakt_menu";                                 //Ekran ("Kontakt" w menu bocznym)
        public static final String ANALYTICS_COUNTER_SET_READING_VIEW = "Podaj_odczyt_licznika";            //Ekran (widok z polem do podania stanu licznika)
        public static final String ANALYTICS_FIRST_LOGIN_FAST_LOGIN_BANNER_VIEW = "Baner_szybkie_logowanie_pierwszy_login"; //Ekran (Oferta szybkiego logowania po pierwszym zalogowaniu)
        /**
         * The two banner-choice values share the prefix Ekran_szybkiego_logowania_ and differ only
         * in their endings. Code that matches on that prefix picks up both the Touch ID and the
         * PIN choice.
         */
        public static final String ANALYTICS_CHOOSE_TOUCH_ID_FAST_LOGIN_BANNER_ACTION = "Ekran_szybkiego_logowania_Touch_ID"; //Wybranie TouchID
        public static final String ANALYTICS_CHOOSE_PIN_FAST_LOGIN_BANNER_ACTION = "Ekran_szybkiego_logowania_wybranie_PIN"; //Wybranie PIN
        public static final String ANALYTICS_FAST_LOGIN_SETTINGS_VIEW = "Ustawienia_szybkiego_logowania";  //Ekran (Ustawienia szybkiego logowania) - widok w Ustawienia
        public static final String ANALYTICS_SET_PIN_LOGIN_SETTINGS_VIEW = "Ustawienia_szybkiego_logowania_PINem"; //Ekran (Ustawienia szybkiego logowania PINem) - widok w Ustawienia
        public static final String ANALYTICS_FAST_LOGIN_ACTION = "Szybkie_logowanie";                      //Przejście do weryfikacji szybkiego logowania
        public static final String ANALYTICS_TOUCH_ID_LOGIN_ACTION = "Logowanie_z_touch_ID";               //Zatwierdzenie FACEID/TOUCHID
        public static final String ANALYTICS_PIN_LOGIN_VIEW = "Widok_logowania_PINem";                      //Ekran ("Zaloguj się" (PIN))
        public static final String ANALYTICS_PIN_LOGIN_ACTION = "Logowanie_PINem";                          //Zatwierdzenie PINem
        public static final String ANALYTICS_SKIP_FAST_LOGIN_BANNER_ACTION = "Pominięcie_ekranu_szybkiego_logowania"; //Przejście dalej bez ustawiania szybkiego logowania
        public static final String ANALYTICS_OPEN_POK_VIEW_ACTION = "Otwarcie_widoku_mapy_POKów";           //Ekran ("Mapa")
        public static final String ANALYTICS_BLOCKED_FAST_LOGIN_PIN = "Zablokowano_szybkie_logowanie_kodem_pin"; //Zablokowanie szybkiego logowania kodem PIN
        public static final String ANALYTICS_INVALID_FAST_LOGIN_PIN = "Wprowadzono_niepoprawny_pin_do_szybkiego_logowania"; //Kod PIN podany podczas szybkiego logowania nieprawidłowy
        public static final String ANALYTICS_PHONE_NUMBER_ACTION = "Wybrany_numer_telefonu";                //Wybranie numeru telefonu
        /**
         * Holds exactly the same string as ANALYTICS_FILTER_INVOICES_ACTION further down, so
         * entries recorded through either field carry one name. The two are still separate
         * constants: editing one leaves the other's value unchanged.
         */
        public static final String ANALYTICS_FITER_INVOICES_ACTION = "Przejście_do_widoku_filtrów_faktur";  //Kliknięcie filtruj
        /**
         * All four tab-bar values end in _z_tabbara. The first three start with Wybór_, but the
         * side-menu one starts with Wybranie_. A match on the ending finds all four, while a match
         * on Wybór_ finds only three.
         */
        public static final String ANALYTICS_TABBAR_CONTRACTS_ACTION = "Wybór_Najbliższe_płatności_z_tabbara"; //Wybór "Najbliższe płatności" z tabbara
        public static final String ANALYTICS_TABBAR_COUNTER_READINGS_ACTION = "Wybór_Listy_liczników_z_tabbara"; //Wybór "Listy liczników" z tabbara
        public static final String ANALYTICS_TABBAR_INVOICES_ACTION = "Wybór_Wszystkie_faktury_z_tabbara";//Wybór "Wszystkie faktury" z tabbara
        public static final String ANALYTICS_TABBAR_SIDE_MENU_ACTION = "Wybranie_menu_bocznego_z_tabbara"; //Wybór menu bocznego z tabbara
        public static final String ANALYTICS_MY_INVOICES_VIEW = "Wszystkie_faktury";
        public static final String ANALYTICS_CLOSE_HELPDESK = "Zamknięcie_Helpdesk-u";
        public static final String ANALYTICS_OPEN_ADDITIONAL_LINK_CHOSEN_OFFER = "Otwarcie_oferty_z_dodatkowego_linku";
        /**
         * Same string as ANALYTICS_FITER_INVOICES_ACTION above; keep the two in step if either is
         * changed.
         */
        public static final String ANALYTICS_FILTER_INVOICES_ACTION = "Przejście_do_widoku_filtrów_faktur";
        public static final String ANALYTICS_FILTER_CONTRACT_INVOICES_VIEW = "Widok_filtrowania_faktur";
        public static final String ANALYTICS_OPEN_CHOSEN_OFFER = "Otwarcie_oferty_";
        public static final String ANALYTICS_FLASHLIGHT_ACTION = "Wybranie_latarki"; //Włączenie/wyłączenie latarki
        public static final String ANALYTICS_CHOSEN_PUSH_NOTIFICATION = "Wybrane_powiadomienie_push"; //Wybranie powiadomienia push
        /**
         * The four *_PARAMETER_VALUE strings spell out payment outcomes: processing, completed
         * successfully, interrupted and failed. Their names mark them as values to go with
         * ANALYTICS_PAYMENT_STATUS_PARAMETER, while ANALYTICS_PAYMENT_AMOUNT_PARAMETER names a
         * second key.
         */
        public static final String ANALYTICS_PENDING_PARAMETER_VALUE = "Płatność_przetwarzana";
        public static final String ANALYTICS_PAYMENT_SUCCESS_PARAMETER_VALUE = "Płatność_zakończona_sukcesem";
        public static final String ANALYTICS_PAYMENT_CLOSE_PARAMETER_VALUE = "Płatność_przerwana";
        public static final String ANALYTICS_PAYMENT_FAILURE_PARAMETER_VALUE = "Płatność_nieudana";
        /**
         * ANALYTICS_PAY_STATUS differs from this value only by its trailing underscore. They are
         * easy to mix up but are distinct strings, and swapping them changes what is recorded.
         */
        public static final String ANALYTICS_PAYMENT_STATUS_PARAMETER = "Status_płatności";
        public static final String ANALYTICS_PAYMENT_AMOUNT_PARAMETER = "Kwota_płatności";
        public static final String ANALYTICS_PAY_ACTION = "Zapłać";
        public static final String ANALYTICS_PAY_STATUS = "Status_płatności_";
        public static final String ANALYTICS_OPEN_OFFERS_VIEW = "Otwarcie_widoku_ofert";
        public static final String ANALYTICS_SHOW_MORE_TEXT_OFFERS = "Rozwin_wiecej_tekstu_oferty";
        public static final String ANALYTICS_OPEN_MANAGE_ONLINE_VIEW = "Otwarcie_widoku_załatw_online";
        public static final String ANALYTICS_OPEN_CHOSEN_MANAGE_ONLINE = "Otwarcie_sprawy_do_załatwienia_online";
        public static final String ANALYTICS_CHOSEN_MANAGE_ONLINE_ACTION = "Wybrana_sprawa";
        public static final String ANALYTICS_SHOW_MORE_TEXT_MANAGE_ONLINE = "Rozwin_wiecej_tekstu_zalatw_online";
        public static final String ANALYTICS_SETTINGS_VIEW = "Ustawienia";
        public static final String ANALYTICS_LOGOUT_ACTION = "Wylogowanie";
        public static final String ANALYTICS_OPEN_NOTIFICATIONS_CENTER = "Otwarcie_centrum_powiadomień_";
        public static final String ANALYTICS_CLOSE_IN_APP = "Zamknięcie_powiadomienia_InApp";
        public static final String ANALYTICS_OPEN_LINK_IN_APP = "Klikniecie_przycisku_wiecej_InApp";
        public static final String ANALYTICS_OPEN_IN_APP = "Wyświetlenie_powiadomienia_InApp";
        public static final String ANALYTICS_DOWNLOAD_PDF_ACTION = "pobranie_FV_w_pdf";
        public static final String ANALYTICS_SEE_PDF_ACTION = "podgląd_FV_w_pdf";
        public static final String ANALYTICS_ONBOARDING_VIEW = "Onboarding";
        /**
         * All three onboarding screen values begin with Onboarding_, the value of
         * ANALYTICS_ONBOARDING_VIEW, followed by a topic: meter reading, all contracts, basket
         * payments. A prefix match on Onboarding_ therefore also catches the general onboarding
         * view.
         */
        public static final String ANALYTICS_ONBOARDING_FIRST_SCREEN_VIEW = "Onboarding_Odczyt_licznika";
        public static final String ANALYTICS_ONBOARDING_SECOND_SCREEN_VIEW = "Onboarding_Wszytkie_umowy";
        public static final String ANALYTICS_ONBOARDING_THIRD_SCREEN_VIEW = "Onboarding_Płatności_koszykowe";
        public static final String ANALYTICS_ONBOARDING_START_ACTION = "Start_onboardingu";
        public static final String ANALYTICS_ONBOARDING_SKIP_ACTION = "Pominięcie_onboardingu";
        /**
         * Ends in an underscore like the other prefix-style values noted above, so a suffix joined
         * here follows it directly.
         */
        public static final String ANALYTICS_CLICK_ON_ACCEPT_REGULATION_BUTTON_ACTION = "Akceptacja_regulaminu_";
        public static final String ANALYTICS_CHANGE_PIN_SETTINGS_VIEW =  "Zmiana_PIN-u_w_ustawieniach";
        /**
         * The registration values pair success and error entries for the payer number and the
         * email. The PESEL check has only an error entry, so a correct PESEL has no string of its
         * own here.
         */
        public static final String ANALYTICS_REGISTER_CORRECT_PAYER_NUMBER_ACTION = "Poprawny_numer_płatnika_w_rejestracji";
        public static final String ANALYTICS_REGISTER_PAYER_NUMBER_ERROR_ACTION = "Błędny_numer_płatnika_w_rejestracji";
        public static final String ANALYTICS_REGISTER_CORRECT_EMAIL_ACTION = "Poprawny_email_w_procesie_rejestracji";
        public static final String ANALYTICS_REGISTER_EMAIL_ERROR_ACTION = "Błędny_email_w_procesie_rejestracji";
        public static final String ANALYTICS_REGISTER_SOCIAL_SECURITY_NUMBER_ERROR_ACTION = "Błędny_PESEL_w_procesie_rejestracji";
        public static final String ANALYTICS_RESET_PASSWORD_VIEW = "Resetowanie_hasła";
        public static final String ANALYTICS_RESET_PASSWORD_EMAIL_SEND_ACTION = "Wysłano_maila_do_resetu_hasła";
        public static final String ANALYTICS_REFRESH_TOKEN_ERROR = "error_refresh";
        public static final String ANALYTICS_CACLULATOR_CLICK_BUTTON_SUMMARY = "Klik_przycisk_kalkulator_podsumowanie";
        public static final String ANALYTICS_CACLULATOR_CLICK_BUTTON_MENU = "Klik_przycisk_kalkulator_menu_boczne";
        /**
         * The renew-contract values split into a view shown, a dialog shown, link and close clicks
         * inside that dialog, and button clicks from the payments view and the menu. Each has its
         * own string, so every place records separately.
         */
        public static final String ANALYTICS_RENEW_CONTRACT_SHOW_VIEW = "Pokazanie_widoku_odnowienie_umowy";
        public static final String ANALYTICS_RENEW_CONTRACT_SHOW_DIALOG = "Pokazanie_dialogu_odnowienie_umowy";
        public static final String ANALYTICS_RENEW_CONTRACT_CLICK_LINK_DIALOG = "Klik_link_dialog_odnowienie_umowy";
        public static final String ANALYTICS_RENEW_CONTRACT_CLICK_CLOSE_DIALOG = "Klik_zamknij_dialog_odnowienie_umowy";
        public static final String ANALYTICS_RENEW_CONTRACT_CLICK_BUTTON_PAYMENTS_VIEW = "Klik_odnów_umowę_widok_płatności";
        public static final String ANALYTICS_RENEW_CONTRACT_CLICK_BUTTON_MORE_MENU = "Klik_przycisk_odnowienie_umowy_menu";
        public static final String ANALYTICS_CERTIFICATE_ERROR_POPUP = "Błąd_certyfikat_pinning";
        public static final String ANALYTICS_E_INVOICE_AACTIVATION_VIEW = "Aktywacja_e-faktury";
        public static final String  ANALYTICS_AGREEMENTS_VIEW = "Widok_zgód";
        public static final String ANALYTICS_FAILURE_ORDER_FAST_CALL = "Błąd_zamówienia_rozmowy_z_konsultantem";
        public static final String ANALYTICS_SUCCESS_ORDER_FAST_CALL = "Sukces_zamówienia_rozmowy_z_konsultantem";
        public static final String ANALYTICS_OPEN_HELPFUL_PHONE_NUMBERS_ACTION = "Otwarcie_widoku_z_numerami_telefonu";
        public static final String ANALYTICS_CHANGE_PERSONAL_CONTRACT_NAME_ACTION = "Zmiana_nazwy_własnej_umowy";
        public static final String ANALYTICS_CANCEL_E_INVOICE_CHANGE_ACTION = "Anuluj_zmianę_na_eFakturę";
        public static final String ANALYTICS_CHANGE_TO_E_INVOICE_ACTION = "Zmień_na_eFakturę";
        public static final String ANALYTICS_SAVE_BUTTON_ACTION = "Zapisz";
        public static final String ANALYTICS_HELPFUL_PHONE_NUMBERS_VIEW = "Przydatne_numery_telefonu";
        public static final String ANALYTICS_CHOOSEN_PHONE_NUMBER_ACTION = "Wybranie_numeru";
        public static final String ANALYTICS_REGISTER_VIEW = "Rejestracja";
        public static final String ANALYTICS_SUCCESS_VIEW = "Widok_sukcesu";
        /**
         * Archive invoices have three distinct steps: the view shown, the button that opens the
         * archive, and the button that shows one archived invoice.
         */
        public static final String ANALYTICS_ARCHIVE_INVOICES_VIEW_SHOW = "Pokazanie_widoku_archiwalnych_faktur";
        public static final String ANALYTICS_CLICK_ARCHIVE_INVOICES_BUTTON = "Klik_faktury_archiwalne";
        public static final String ANALYTICS_CLICK_SHOW_ARCHIVE_INVOICE_BUTTON = "Klik_przycisk_pokaż_fakturę_archiwalną";
        public static final String ANALYTICS_CHANGE_PIN_PASSWORD_VIEW= "Autentykacja_przy_zmianie_PINu_w_ustawieniach";
        public static final String ANALYTICS_REPORT_AN_ACCIDENT= "Klik_zgłoś_awarię";
        public static final String ANALYTICS_SEARCH_PLANNED_OFF_AND_ACCIDENTS= "Klik_szukaj_planowanych_wył_awarii";
        public static final String ANALYTICS_ACCOUNT_NUMBERS_VIEW= "Numery_kont_do_wpłaty";
        public static final String ANALYTICS_OPEN_REWRITE_COUNTER_SCREEN= "Otwarcie_widoku_przepisania_licznika";
        public static final String ANALYTICS_SEND_READING_ACTION= "Wyślij_odczyt";
        /**
         * Three values separate the meter-rewrite buttons by place and state. The upper and bottom
         * buttons are recorded after the section is expanded (po rozwiń); the single button is
         * recorded before it is expanded (przed rozwiń).
         */
        public static final String ANALYTICS_CLICK_UPPER_CONVEY_COUNTER_BUTTON= "Klik_górnego_przepisz_licznik_po_rozwiń";
        public static final String ANALYTICS_CLICK_CONVEY_COUNTER_SINGLE_BUTTON= "Kliknięcie_przepisz_licznik_przed_rozwiń";
        public static final String ANALYTICS_CLICK_BOTTOM_CONVEY_COUNTER_BUTTON= "Klik_dolnego_przepisz_licznik_po_rozwiń";
        /**
         * A successful reading is split into control and settlement readings, but a failed reading
         * of either kind shares the single value on the line after next.
         */
        public static final String ANALYTICS_SUCCESS_CONTROL_COUNTER_READING_VIEW= "Sukces_podania_kontrolnego_odczytu_licznika";
        public static final String ANALYTICS_SUCCESS_MANDATORY_COUNTER_READING_VIEW= "Sukces_podania_rozliczeniowego_odczytu_licznika";
        public static final String ANALYTICS_FAILURE_COUNTER_SET_READING_VIEW= "Nieudane_podanie_odczytu_licznika";
        public static final String ANALYTICS_OPEN_CHANGE_PHONE_NUMBER_VIEW= "Otwarcie_zmiany_numeru_telefonu";
        public static final String ANALYTICS_OPEN_CHANGE_CONTACT_ADDRESS_VIEW= "Otwarcie_zmiany_adres_korespondencyjny";
        public static final String ANALYTICS_OPEN_CHANGE_E_INVOICE_EMAIL_ADDRESS_VIEW= "Otwarcie_zmiany_eFaktura_email";
        /**
         * Despite CLICK in these field names, the values record outcomes: Udana_ marks a
         * successful change and Błąd_ an error. Each of phone number, correspondence address and
         * e-invoice email has one of each.
         */
        public static final String ANALYTICS_CLICK_CHANGE_PHONE_NUMBER_BUTTON= "Udana_zmiana_numeru_telefonu";
        public static final String ANALYTICS_CLICK_CHANGE_CONTACT_ADDRESS_BUTTON= "Udana_zmiana_adres_korespondencyjny";
        public static final String ANALYTICS_CLICK_ERROR_CHANGE_PHONE_NUMBER_BUTTON= "Błąd_zmiany_numeru_telefonu";
        public static final String ANALYTICS_CLICK_ERROR_CHANGE_CONTACT_ADDRESS_BUTTON= "Błąd_zmiany_adres_korespondencyjny";
        public static final String ANALYTICS_CLICK_CHANGE_E_INVOICE_EMAIL_ADDRESS_BUTTON= "Udana_zmiana_eFaktura_email";
        public static final String ANALYTICS_CLICK_ERROR_CHANGE_E_INVOICE_EMAIL_ADDRESS_BUTTON= "Błąd_zmiany_eFaktura_email";
        public static final String ANALYTICS_CLICK_ENTER_DEMO_BUTTON= "Klik_w_przycisk_przejdź_do_demo";
        public static final String ANALYTICS_SIDE_MENU_CLICK_CLOSE_DEMO_BUTTON= "Klik_zamknij_demo_w_menu_bocznym";
        /**
         * Two values mark the rating prompt being shown, after a successful meter reading and
         * after a successful payment. The next three mark which of its buttons was pressed: rate,
         * skip, or do not show again.
         */
        public static final String ANALYTICS_RATE_ME_SHOWN_SUCCESS_READING= "Pokazanie_oceń_sukces_podania_odczytu";
        public static final String ANALYTICS_RATE_ME_SHOWN_SUCCES_PAYMENT= "Pokazanie_oceń_sukces_zapłać";
        public static final String ANALYTICS_RATE_ME_CLICK_RATE_BUTTON= "Kliknięcie_przycisku_oceń";
        public static final String ANALYTICS_RATE_ME_CLICK_SKIP_BUTTON= "Kliknięcie_przycisku_pomiń_oceń";
        public static final String ANALYTICS_RATE_ME_DO_NOT_SHOW_AGAIN_BUTTON= "Kliknięcie_przycisku_nie_pokazuj_oceń";
        public static final String ANALYTICS_CLICK_ACCEPT_PHONE_NUMBER_UPDATE_BUTTON= "Przejście_do_aktualizacji_numeru_telefonu";
        public static final String ANALYTICS_CLICK_DISMISS_PHONE_NUMBER_UPDATE_BUTTON= "Odrzucenie_aktualizacji_numeru_telefonu";
        public static final String ANALYTICS_CLICK_ORDER_SERVICEMAN_BUTTON_HELP_MENU= "Klik_zamów_serwisanta_menu_pomoc";
        public static final String ANALYTICS_CLEAN_AND_LOGOUT_ACTION= "Wyczyść_i_wyloguj_z_aplikacji";

        /**
         * A separate string from ANALYTICS_OPEN_CHOSEN_OFFER. That value has no shared text with
         * this one and ends in an underscore.
         */
        public static final String ANALYTICS_CHOSEN_OFFER_ACTION = "Wybrana_oferta";

        public static final String ANALYTICS_COUNTER_LIST_VIEW = "Lista_liczników";
        public static final String ANALYTICS_OPEN_ORDER_FAST_CALL_VIEW = "Otwarcie_widoku_zamówienia_rozmowy";
        public static final String ANALYTICS_SET_READING_ACTION = "Podaj_odczyt";
        /**
         * Changing an existing PIN and setting a new one in settings succeed under different
         * values. ANALYTICS_CHANGE_PIN_PASSWORD_VIEW covers the authentication step before a
         * change.
         */
        public static final String ANALYTICS_SUCCESS_CHANGE_PIN_VIEW = "Sukces_zmiany_PINu_w_ustawieniach";
        public static final String ANALYTICS_SUCCESS_SET_PIN_SETTINGS_VIEW = "Sukces_nadania_PINu_w_ustawieniach";

        /**
         * Private, so other classes cannot create instances and INSTANCE stays the only one.
         */
        private AnalyticsEvents() {}
}
