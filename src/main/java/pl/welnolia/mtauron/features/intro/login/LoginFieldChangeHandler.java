/*
 * Single-argument reducer that captures the new text and a validator at construction. When run
 * with the orbit syntax context, it forwards all three to the email update for kind 0, or to the
 * password update for any other kind.
 */
package pl.welnolia.mtauron.features.intro.login;

import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator;

import j7.c_2;

// Updates the email or password input, selected by kind
public final class LoginFieldChangeHandler implements c_2 {
    public final int kind;
    public final String text;
    public final InputFieldValidator validator;

    /**
     * Kind comes last here although it is the first field, so callers pass text, validator and
     * then kind.
     */
    public LoginFieldChangeHandler(String textValue, InputFieldValidator validatorValue, int kindValue) {
        this.kind = kindValue;
        this.text = textValue;
        this.validator = validatorValue;
    }


    @Override
    public final Object invoke(Object context) {
        switch(this.kind) {
            case 0:
                return LoginViewModel$onEmailChanged$1.updateEmailInput(this.text, this.validator, (org.orbitmvi.orbit.syntax.c_2)context);
            default:
                return LoginViewModel$onPasswordChanged$1.updatePasswordInput(this.text, this.validator, (org.orbitmvi.orbit.syntax.c_2)context);
        }
    }
}
