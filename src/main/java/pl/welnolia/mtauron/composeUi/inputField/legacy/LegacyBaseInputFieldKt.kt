/*
 * A Compose input field that hosts a classic Android EditText through AndroidView, forwards each
 * edit to onChange and shows the validator's error below the field. Two flags gate the error:
 * anyValueChanged records that the user has typed at least once, and showPossibleError turns on
 * when the field loses focus and off on each keystroke. A derived state combines both flags with
 * the current error text. LegacyInnerTextField draws the animated border around the hosted view,
 * and convertDpToPixel scales dp values by the screen density.
 */
package pl.welnolia.mtauron.composeUi.inputField.legacy

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import pl.welnolia.mtauron.composeUi.extensions.toDp
import pl.welnolia.mtauron.composeUi.inputField.InputFieldErrorText
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator

@Composable
fun LegacyBaseInputField(
    state: InputFieldState,
    onChange: (String) -> Unit,
    onImeAction: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    placeholder: String? = text,
    isEmail: Boolean = false,
) {
    val context = LocalContext.current

    // Held with plain remember, so it starts false again after recreation. It becomes true on
    // focus loss and false on every text change, which hides the error while the user types.
    val showPossibleError = remember { mutableStateOf(false) }
    // Kept with rememberSaveable, so a field that has been edited once can still show errors after
    // recreation.
    val anyValueChanged = rememberSaveable { mutableStateOf(false) }

    // Null when the state is Valid, and also when an Invalid state carries no errorMessage. In
    // both cases no error is shown.
    val errorText = when (val validator = state.validator) {
        is InputFieldValidator.Valid -> null
        is InputFieldValidator.Invalid -> validator.errorMessage?.getValue(context)
    }
    // The derivedStateOf below is created once with no keys, so it reads this holder to see the
    // latest error text on later recompositions.
    val errorTextState = rememberUpdatedState(errorText)

    // The error is shown only after the value was edited and the field lost focus
    val showErrorState = remember {
        derivedStateOf {
            // Example: the user types an invalid value and then leaves the field, so all three
            // parts are true and the error appears. Typing again sets showPossibleError to false
            // and hides it.
            errorTextState.value != null && showPossibleError.value && anyValueChanged.value
        }
    }

    Box {
        Column(Modifier.fillMaxWidth()) {
            if (text != null) {
                Text(
                    text = text,
                    style = WelnoliaTheme.typography.regular16,
                )
                Spacer(Modifier.height(10.dp))
            }

            Box {
                Column(Modifier.animateContentSize()) {
                    val showErrorShadows = showErrorState.value

                    LegacyInnerTextField(
                        content = {
                            AndroidView(
                                factory = {
                                    LegacyEditText(context).apply {
                                        initialize(isEmail, onImeAction)

                                        textField.addTextChangedListener(object : TextWatcher {
                                            override fun beforeTextChanged(
                                                charSequence: CharSequence?,
                                                start: Int,
                                                count: Int,
                                                after: Int
                                            ) = Unit

                                            override fun onTextChanged(
                                                charSequence: CharSequence?,
                                                start: Int,
                                                before: Int,
                                                count: Int,
                                            ) {
                                                // Flips once on the first edit and stays true
                                                // afterwards.
                                                if (!anyValueChanged.value) {
                                                    anyValueChanged.value = true
                                                }
                                                showPossibleError.value = false
                                                onChange(charSequence.toString())
                                            }

                                            override fun afterTextChanged(s: Editable?) = Unit
                                        })

                                        // Only a loss of focus sets the flag. Gaining focus leaves
                                        // it unchanged.
                                        textField.setOnFocusChangeListener { _, hasFocus ->
                                            if (!hasFocus && !showPossibleError.value) {
                                                showPossibleError.value = true
                                            }
                                        }
                                        textField.hint = placeholder
                                    }
                                },
                                modifier = modifier
                                    .fillMaxWidth()
                                    .height(60.dp)
                            )
                        },
                        trailingContent = null,
                        isError = showErrorShadows
                    )

                    // Adds a gap between the field and the error text. animateContentSize on the
                    // column animates the height change when the error appears or disappears.
                    if (showErrorState.value) {
                        Spacer(Modifier.height(6.sp.toDp()))
                    }
                }

                if (showErrorState.value) {
                    // The requireNotNull holds here because showErrorState is true only when
                    // errorTextState.value is not null.
                    InputFieldErrorText(requireNotNull(errorTextState.value))
                }
            }
        }
    }
}

@Composable
private fun LegacyInnerTextField(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    trailingContent: @Composable (() -> Unit)? = null,
    isError: Boolean,
) {
    // isError selects the target color, and animateColorAsState fades the border toward it instead
    // of switching at once.
    val borderColor = if (isError) {
        WelnoliaTheme.colors.primary
    } else {
        WelnoliaTheme.colors.colorLightGrey
    }

    val borderColorState = animateColorAsState(
        targetValue = borderColor,
        label = ""
    )

    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = borderColorState.value,
                shape = RoundedCornerShape(3.dp)
            )
            .height(60.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the content all the row width that trailingContent does not take.
        Box(
            modifier = Modifier
                .weight(1f)
        ) {
            content()
        }
        if (trailingContent != null) {
            trailingContent()
        }
    }
}

fun convertDpToPixel(dp: Float, context: Context): Float {
    val resources = context.resources
    val metrics = resources.displayMetrics
    // Divides densityDpi by the 160 dpi baseline. Example: on a 480 dpi screen the factor is 3, so
    // 10 dp gives 30 px.
    return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
