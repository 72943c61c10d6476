/*
 * Mutable holder for both email input values and a repeat-emission flag.
 */
package pl.welnolia.mtauron.ui.selfServices.email

class EmailChangeForm(var emailInputValue: String="",
                      var emailRepeatInputValue: String="",
                      var isAnyEmailRepeatInputValueEmitted: Boolean=false)
