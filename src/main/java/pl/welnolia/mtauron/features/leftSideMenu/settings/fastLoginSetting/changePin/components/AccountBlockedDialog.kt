package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.components

import androidx.compose.runtime.Composable
import mtauron.composeapp.generated.resources.Autoryzacja_przy_zmianie_PIN_u_w_ust_Konto_zostalo_zablokowane_opis
import mtauron.composeapp.generated.resources.Autoryzacja_przy_zmianie_PIN_u_w_ust_Konto_zostalo_zablokowane_przycisk
import mtauron.composeapp.generated.resources.Autoryzacja_przy_zmianie_PIN_u_w_ust_Konto_zostalo_zablokowane_tytul
import mtauron.composeapp.generated.resources.Res
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog

/**
 * Arguments are passed by position: animation, title, description, button label, click handler.
 * The three strings share one type, so swapping them still compiles but shows the wrong text.
 */
@Composable
fun AccountBlockedDialog(onButtonClick: () -> Unit) = WelnoliaBaseDialog(
    WelnoliaAnimations.LOCKER,
    stringResource(Res.string.Autoryzacja_przy_zmianie_PIN_u_w_ust_Konto_zostalo_zablokowane_tytul),
    stringResource(Res.string.Autoryzacja_przy_zmianie_PIN_u_w_ust_Konto_zostalo_zablokowane_opis),
    stringResource(Res.string.Autoryzacja_przy_zmianie_PIN_u_w_ust_Konto_zostalo_zablokowane_przycisk),
    onButtonClick,
)
