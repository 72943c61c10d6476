/*
 * Renders an inline editor for a payment name: a text field prefilled with the current value, with
 * cancel and save buttons aligned right beneath it. The typed text lives only in local state. The
 * caller gets it through onSave, either from the keyboard's Send action or from the save button.
 * Both paths require non-blank text and clear focus first. Cancel only calls onCancelClick, so any
 * edit is simply dropped. The private Buttons helper draws both buttons and ignores taps when
 * disabled.
 */
@file:JvmName("PaymentNameInputChangeKt")

package pl.welnolia.mtauron.features.dashboard.payment.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun PaymentNameInputChange(
    currentValue: String,
    onCancelClick: () -> Unit,
    onSave: (String) -> Unit,
) {
    // remember keeps this state across recompositions, so a later change to currentValue does not
    // reset the field. The cursor starts collapsed at the end; for "Rent" it sits at index 4.
    var input by remember {
        mutableStateOf(
            TextFieldValue(
                currentValue,
                TextRange(currentValue.length)
            )
        )
    }

    // Remembered so that the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so focus is requested once when the editor enters composition. Effects run
    // after composition, so the focusRequester modifier is already attached by then.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column {
        BasicTextField(
            value = input,
            onValueChange = { input = it },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = WelnoliaTheme.typography.semiBold14,
            cursorBrush = SolidColor(WelnoliaTheme.colors.textColor),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = {
                if (input.text.isNotBlank()) {
                    // Focus is cleared before onSave, so the field gives up focus even if the
                    // caller removes this editor in response.
                    focusManager.clearFocus()
                    onSave(input.text)
                }
            }),
            decorationBox = { innerTextField ->
                Box(
                    contentAlignment = Alignment.CenterStart,
                    modifier = Modifier
                        .background(WelnoliaTheme.colors.colorWhite, RoundedCornerShape(3.dp))
                        .border(
                            1.dp,
                            WelnoliaTheme.colors.colorLightGrey,
                            RoundedCornerShape(3.dp)
                        )
                        .height(34.dp)
                        .padding(horizontal = 6.dp)
                ) {
                    // Placeholder
                    if (input.text.isEmpty()) {
                        // Drawn under innerTextField in the same Box and shown only while the text
                        // is empty. Whitespace-only text hides it but still leaves save disabled.
                        Text(
                            text = stringResource(id = R.string.ContractTitleText),
                            style = WelnoliaTheme.typography.semiBold14,
                            color = WelnoliaTheme.colors.colorLightGrey
                        )
                    }

                    // Whatever the user types
                    innerTextField()
                }
            },
        )
        Spacer(modifier = Modifier.height(14.dp))
        Row {
            // The weighted spacer takes all the free width, which pushes both buttons to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))

            Buttons(
                text = stringResource(id = R.string.cancelButtonText),
                enabled = true,
                primaryButton = false,
                onClick = onCancelClick
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Enabled is recomputed on each recomposition with the same check as the Send action,
            // so text like "  " cannot be saved by either path.
            Buttons(
                text = stringResource(id = R.string.saveButtonText),
                enabled = input.text.isNotBlank(),
                primaryButton = true
            ) {
                // Same order as the Send action: focus is cleared first, then the raw text, with
                // any leading or trailing spaces kept, goes to onSave.
                focusManager.clearFocus()
                onSave(input.text)
            }
        }
    }
}

/**
 * Draws a bordered, rounded button. When enabled is false, the clickable modifier is left out
 * entirely, so taps do nothing; the look changes only through the text colour.
 */
@Composable
private fun Buttons(text: String, enabled: Boolean, primaryButton: Boolean, onClick: () -> Unit) {
    // Padding comes before height, so the 34dp height holds no vertical padding, and the 26dp
    // sides sit inside the border.
    Box(
        contentAlignment = Alignment.Center,
        modifier = (if (enabled) Modifier.clickable(onClick = onClick) else Modifier)
            .background(
                WelnoliaTheme.colors.colorWhite, RoundedCornerShape(3.dp)
            )
            .border(
                1.dp,
                WelnoliaTheme.colors.colorLightGrey,
                RoundedCornerShape(3.dp)
            )
            .clip(RoundedCornerShape(3.dp))
            .padding(horizontal = 26.dp)
            .height(34.dp)

    ) {
        // Only an enabled primary button uses the primary colour. A disabled save button and the
        // cancel button both use textColor.
        Text(
            text = text,
            style = WelnoliaTheme.typography.semiBold12,
            color = if (primaryButton && enabled) WelnoliaTheme.colors.primary
            else WelnoliaTheme.colors.textColor
        )
    }
}
