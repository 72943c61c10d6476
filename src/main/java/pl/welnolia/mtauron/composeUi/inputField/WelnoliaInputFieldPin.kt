/*
 * Draws a four-cell PIN entry with the OhTeePee library, with an optional label above and an error
 * line below. The value is read from the caller's InputFieldState, and every edit, including the
 * reset on focus, is reported through onChange, so the caller owns the PIN. An Invalid validator
 * switches the cell border colour with an animation, and also shows the error message when one is
 * present.
 */
package pl.welnolia.mtauron.composeUi.inputField

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.composeuisuite.ohteepee.OhTeePeeInput
import com.composeuisuite.ohteepee.configuration.OhTeePeeDefaults
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.extensions.EMPTY_PIN

@Composable
fun WelnoliaInputFieldPin(
    inputFieldState: InputFieldState,
    onChange: (String) -> Unit,
    label: String?,
    enabled: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // Any validator other than Invalid, including a valid one, gives the light grey border.
    val backgroundColor = when(inputFieldState.validator){
        is InputFieldValidator.Invalid -> WelnoliaTheme.colors.primary
        else -> WelnoliaTheme.colors.colorLightGrey
    }

    // Despite its name, this animated colour is used as the cell border and fades between the two
    // colours when validity changes.
    val pinTextColor by animateColorAsState(backgroundColor, label = "")

    // Captured during composition because the error message is resolved with a Context further
    // down.
    val context = LocalContext.current
    val otpStyle = OhTeePeeDefaults.cellConfiguration(
        shape = RoundedCornerShape(3),
        textStyle = WelnoliaTheme.typography.semiBold16,
        backgroundColor = WelnoliaTheme.colors.colorWhite,
        placeHolderTextStyle = WelnoliaTheme.typography.semiBold16,
        borderColor = pinTextColor,
        borderWidth = 1.dp,
    )

    // animateContentSize smooths the height change when the error line appears or disappears.
    Column(
        modifier = Modifier.animateContentSize(),
        horizontalAlignment = Alignment.Start,
    ) {
        label?.let {
            Text(
                text = it,
                style = WelnoliaTheme.typography.regular16
            )
            Spacer(modifier = Modifier.height(10.dp))
        }

        OhTeePeeInput(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Focusing the field starts a fresh entry
                    if (it.isFocused) {
                        // Fires on every gain of focus, so coming back to the field discards what
                        // was typed.
                        onChange(String.EMPTY_PIN)
                    }
                },
            value = inputFieldState.value,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            configurations = OhTeePeeDefaults.inputConfiguration(
                cellModifier = Modifier.weight(1f),
                cursorColor = WelnoliaTheme.colors.primary,
                cellsCount = 4,
                obscureText = "\u2022",
                placeHolder = " ",
                emptyCellConfig = otpStyle,
            ),
            onValueChange = { value, _ ->
                onChange(value)
            },
            autoFocusByDefault = enabled,
        )

        // Checking the type first lets Kotlin smart-cast validator to Invalid, so errorMessage can
        // be read.
        if (inputFieldState.validator is InputFieldValidator.Invalid && inputFieldState.validator.errorMessage != null) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = inputFieldState.validator.errorMessage.getValue(context),
                style = WelnoliaTheme.typography.regular12,
                color = WelnoliaTheme.colors.primary
            )
        }
    }
}
