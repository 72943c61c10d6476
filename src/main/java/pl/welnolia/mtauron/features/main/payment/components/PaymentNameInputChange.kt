package pl.welnolia.mtauron.features.main.payment.components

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
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

import app.resources.StringResources
import app.resources.StringResources2

@Composable
fun PaymentNameInputChange(
    currentValue: String,
    onCancelClick: () -> Unit,
    onSave: (String) -> Unit
) {
    // Not keyed on currentValue, so later changes to it do not reset what the user typed. The
    // cursor starts after the last character, e.g. "Home" gives TextRange(4).
    var nameState by remember {
        mutableStateOf(TextFieldValue(currentValue, TextRange(currentValue.length)))
    }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Runs once when this enters composition, so the field gets focus and the keyboard opens
    // without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column {
        BasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            value = nameState,
            textStyle = WelnoliaTheme.typography.semiBold14(),
            cursorBrush = SolidColor(WelnoliaTheme.colors.textColor),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(onSend = {
                if (nameState.text.isNotBlank()) {
                    // Send does nothing for empty or whitespace-only text, the same rule that
                    // disables the Save button. Focus is cleared before onSave so the keyboard
                    // closes first.
                    focusManager.clearFocus()
                    onSave(nameState.text)
                }
            }),
            onValueChange = { nameState = it },
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .background(color = WelnoliaTheme.colors.colorWhite, shape = RoundedCornerShape(3.dp))
                        .border(1.dp, color = WelnoliaTheme.colors.colorLightGrey, shape = RoundedCornerShape(3.dp))
                        .height(34.dp)
                        .padding(horizontal = 6.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Placeholder shown only while the field is empty
                    if (nameState.text.isEmpty()) {
                        Text(
                            text = stringResource(StringResources.getEntryG16()),
                            style = WelnoliaTheme.typography.semiBold14(),
                            color = WelnoliaTheme.colors.colorLightGrey
                        )
                    }
                    // Must be called even when the placeholder shows, or the cursor and typed text
                    // are never drawn. Called last, it draws on top of the placeholder.
                    innerTextField()
                }
            }
        )
        Spacer(modifier = Modifier.height(14.dp))

        Row {
            // Takes the free width, so both buttons sit at the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Cancel is always enabled and keeps the plain text colour.
            Buttons(
                text = stringResource(StringResources.getEntryL1()),
                isEnabled = true,
                isContentVisible = false,
                onClick = onCancelClick
            )
            Spacer(modifier = Modifier.size(8.dp))

            // Saves the text untrimmed; only a blank value is refused.
            Buttons(
                text = stringResource(StringResources2.getSaveLabel()),
                isEnabled = nameState.text.isNotBlank(),
                isContentVisible = true,
                onClick = {
                    focusManager.clearFocus()
                    onSave(nameState.text)
                }
            )
        }
    }
}

/**
 * When disabled, no clickable modifier is attached, so taps are ignored rather than passed to a
 * callback.
 */
@Composable
private fun Buttons(
    text: String,
    isEnabled: Boolean,
    isContentVisible: Boolean,
    onClick: () -> Unit
) {
    val cornerRadius = 3.dp
    // clickable comes first, so the whole padded, bordered box reacts to taps, not just the label.
    Box(
        modifier = (if (isEnabled) Modifier.clickable(onClick = onClick) else Modifier)
            .background(color = WelnoliaTheme.colors.colorWhite, shape = RoundedCornerShape(cornerRadius))
            .border(1.dp, color = WelnoliaTheme.colors.colorLightGrey, shape = RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .padding(horizontal = 26.dp)
            .height(34.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = WelnoliaTheme.typography.semiBold12(),
            // The accent color is used only when the button is both highlighted and active
            color = if (isContentVisible && isEnabled)
                WelnoliaTheme.colors.primary
            else WelnoliaTheme.colors.textColor
        )
    }
}
