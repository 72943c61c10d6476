/*
 * Draws a PIN entry as one BasicTextField whose decoration box is a row of amountOfEntries square
 * cells, each showing one character of inputFieldState.value. Typed text passes the field's length
 * and digit filter and then goes to the caller's onValueChange. The cells change only once the
 * caller updates inputFieldState, because the field rebuilds its value from that state on every
 * recomposition. A remembered focus flag decides which cell shows the blinking cursor and when
 * onFocusLost fires. Taps on a cell either clear a full pin or report that cell's index, and an
 * Invalid validator recolours the borders and shows its error message.
 */
package pl.welnolia.mtauron.coreUi.inputField

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun WelnoliaInputPin(
    modifier: Modifier = Modifier,
    inputFieldState: InputFieldState,
    amountOfEntries: Int = 4,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    keyboardActions: KeyboardActions = KeyboardActions(),
    label: String? = null,
    autoFocusByDefault: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() },
    placeholder: String? = null,
    onTapSingleElement: ((index: Int) -> Unit)? = null,
    showCharacters: Boolean = false,
    // Called with amountOfEntries when the field loses focus.
    onFocusLost: ((length: Int) -> Unit)? = null,
    // Input holding anything but digits is dropped whole, as over-long input is.
    numbersOnly: Boolean = false,
) {
    // LaunchedEffect(Unit) runs once when the composable enters composition, so autoFocusByDefault
    // is read only then; turning it on later requests no focus.
    LaunchedEffect(Unit) {
        if(autoFocusByDefault) focusRequester.requestFocus()
    }

    // Keeps the previous focus state so that onFocusLost fires only on a real change from focused
    // to unfocused, not on every unfocused report.
    val focused = remember { mutableStateOf(false) }

    // The border turns primary only when the pin is full and the validator is Invalid. For
    // example, 3 of 4 digits with Invalid still shows light grey. One animated colour is shared by
    // every cell.
    val pinBorderColor by animateColorAsState(
        targetValue = if (inputFieldState.value.length == amountOfEntries && inputFieldState.validator is InputFieldValidator.Invalid) {
            WelnoliaTheme.colors.primary
        } else
            WelnoliaTheme.colors.colorLightGrey
    )

    // animateContentSize smooths the height change when the error text below appears or
    // disappears.
    Column(
        modifier = modifier.animateContentSize()
    ) {
        label?.let {
            Text(
                text = label,
                style = WelnoliaTheme.typography.regular16(),
                color = Color.Unspecified,
                modifier = Modifier
            )

            Spacer(modifier = Modifier.height(10.dp))
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            // The selection always collapses to the end of the text, so input can only append or
            // delete at the end. With amountOfEntries 4 and state "1234", typing "5" gives
            // "12345", which is longer than 4. That edit is dropped without calling onValueChange,
            // and the cells keep "1234".
            BasicTextField(
                value = TextFieldValue(
                    text = inputFieldState.value,
                    selection = TextRange(inputFieldState.value.length)
                ),
                onValueChange = { newValue ->
                    if(newValue.text.length > amountOfEntries || (numbersOnly && !newValue.text.all { it.isDigit() }))
                        return@BasicTextField

                    onValueChange(newValue.text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Reads the old flag before overwriting it. Swapping these two lines would
                        // hide the transition.
                        if (focused.value && !it.isFocused) onFocusLost?.invoke(amountOfEntries)
                        focused.value = it.isFocused
                    }
                    .weight(1f),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                decorationBox = { _ ->
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Cell iteration shows the character at that index, or null past the
                        // text's end. With value "12" and 4 entries, the cells get '1', '2', null,
                        // null. The cursor goes to the cell where iteration equals the length
                        // (index 2 here), so a full pin shows no cursor.
                        repeat(amountOfEntries) { iteration ->
                            SinglePinEntry(
                                char = if(inputFieldState.value.length > iteration) inputFieldState.value[iteration] else null,
                                modifier = Modifier
                                    .weight(1f)
                                    .pointerInput(inputFieldState.value, amountOfEntries, onValueChange, onTapSingleElement) {
                                        // The tap is not consumed, so the text field still takes focus from it
                                        awaitEachGesture {
                                            awaitFirstDown()
                                            // A null result means the press was cancelled instead
                                            // of released, and such a gesture does nothing.
                                            if (waitForUpOrCancellation() == null) return@awaitEachGesture
                                            // A full pin is cleared on tap, otherwise the tapped position is reported
                                            val length = inputFieldState.value.length
                                            // The length is read when the tap ends. Because
                                            // pointerInput is keyed on the value, its handler
                                            // restarts whenever the text changes.
                                            if (length == amountOfEntries)
                                                onValueChange("")
                                            else
                                                onTapSingleElement?.invoke(iteration)
                                        }
                                    },
                                borderColor = pinBorderColor,
                                showCharacter = showCharacters,
                                isFocused = inputFieldState.value.length == iteration && focused.value,
                                placeholder = placeholder ?: ""
                            )

                            // Spacers go only between cells, so 4 cells get 3 gaps of 8dp.
                            if(iteration < amountOfEntries - 1) {
                                Spacer(
                                    modifier = Modifier.width(8.dp)
                                )
                            }
                        }
                    }
                }
            )
        }

        // Unlike the border colour, the error text depends only on the validator and a non-null
        // message, not on how many characters were entered.
        if(inputFieldState.validator is InputFieldValidator.Invalid && inputFieldState.validator.errorMessage != null){
            Spacer(
                modifier = Modifier.height(10.dp)
            )

            Text(
                text = inputFieldState.validator.errorMessage.getValue(),
                style = WelnoliaTheme.typography.regular12(),
                color = WelnoliaTheme.colors.primary,
                modifier = Modifier
            )
        }
    }
}

/**
 * Draws one square, 1dp-bordered cell. A focused cell shows only a blinking bar. Otherwise the
 * cell shows the placeholder when empty, and its character or a bullet when filled.
 */
@Composable
private fun SinglePinEntry(
    char: Char?,
    modifier: Modifier = Modifier,
    borderColor: Color,
    showCharacter: Boolean,
    isFocused: Boolean,
    placeholder: String = "",
) {
   Box(
       modifier = modifier
           .aspectRatio(1f)
           .border(
               width = 1.dp,
               color = borderColor,
               shape = RoundedCornerShape(3.dp))
   ) {
       if(isFocused) {
           // Blinking cursor
           var show by remember { mutableStateOf(false) }
           // The loop lives only while this cell stays focused and is cancelled when the branch
           // leaves composition. show starts false, so the first toggle displays the bar at once,
           // and the bar then alternates every 500ms.
           LaunchedEffect(Unit) {
               while (true) {
                   show = !show
                   delay(500L)
               }
           }
           if(show)
               Column(
                   modifier = Modifier,
                   verticalArrangement = Arrangement.Top,
                   horizontalAlignment = Alignment.Start
               ) {
                   // The 1:2:1 weights make the bar half the cell's height and centre it
                   // vertically.
                   Spacer(modifier = Modifier.weight(1f))
                   Box(
                       modifier = Modifier
                           .background(color = WelnoliaTheme.colors.primary, shape = RectangleShape)
                           .weight(2f)
                           .width(2.dp)
                           .fillMaxHeight()
                   )
                   Spacer(modifier = Modifier.weight(1f))
               }
       } else {
          // An empty cell shows the placeholder in light grey. A filled cell shows "•" unless
          // showCharacter is set, and uses the text colour either way.
          Text(
              text = if(char == null) placeholder else if(!showCharacter) "•" else char.toString(),
              style = WelnoliaTheme.typography.semiBold16(),
              color = if(char == null) WelnoliaTheme.colors.colorLightGrey else WelnoliaTheme.colors.textColor
          )
       }
   }
}
