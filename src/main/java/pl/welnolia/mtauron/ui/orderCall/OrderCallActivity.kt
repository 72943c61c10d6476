/*
 * Shows the form for ordering a phone call, with a phone number field, a data-processing agreement
 * switch and a submit button. The activity is the passive side of OrderCallView, and the
 * OrderCallPresenter from Koin drives it. The presenter calls setters such as setTexts,
 * validatePhone and setOrderButtonEnabled, and subscribes to the Rx streams the activity exposes
 * for clicks, switch changes and text edits. The presenter is attached before prepareView asks it
 * for texts and a default number. On success the activity logs an analytics event, opens the
 * information screen and finishes. On failure it logs an event and shows an error dialog.
 */
package pl.welnolia.mtauron.ui.orderCall

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.DemoConfig
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.data.model.orderCall.OrderCallTextModel
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.webView.WebViewActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.view.PhoneNumberView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.getKoin

class OrderCallActivity : LoadingActivity(), OrderCallView {

    /**
     * Resolved from Koin on first access under synchronized lazy initialization, so the activity
     * keeps one instance.
     */
    val presenter: OrderCallPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(OrderCallPresenter::class, null, null)
    }

    /**
     * Lazy so that the lookup runs only after setContentView has inflated the layout.
     */
    override val layoutToBlur: View by lazy {
        findViewById<ScrollView>(R.id.orderCallParentLayout)
    }

    /**
     * Becomes null when the starting intent has no nested "bundle" extra. getIsAuthorized maps
     * that null to false.
     */
    var isAuthorized: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_call)
        // The view is attached before prepareView, because the presenter calls back into it at
        // once.
        presenter.attachView(this)
        val bundle = intent.extras?.getBundle("bundle")
        isAuthorized = bundle?.getBoolean("isAuthorized")
        prepareView()
    }

  private fun prepareView() {
    val parentLayout: ScrollView = findViewById(R.id.orderCallParentLayout)
    setupUIForKeyboardHiding(parentLayout)
    presenter.prepareTexts()
    presenter.checkDefaultPhoneNumber()
  }

  override fun isAgreementSelected() =
    findViewById<Switch>(R.id.orderCallViewDataProcessingSwitch).isChecked

  override fun isDemo() =
    (application as MWelnoliaApplication).isDemo

  override fun getIsAuthorized() = isAuthorized ?: false

  override fun getPhoneNumber() =
    findViewById<PhoneNumberView>(R.id.orderCallViewNumberEditText).editText.text.toString()

  /**
   * The stream may be null, hence the safe call. Events are delivered on the main thread.
   */
  override fun onAgreementDetailsClicked() =
    findViewById<TextView>(R.id.orderCallViewCheckDetailsLink).clickWithThrottle()?.observeOn(AndroidSchedulers.mainThread())

  override fun validatePhone(isNumberValid: Boolean) {
    if (isNumberValid) {
      findViewById<PhoneNumberView>(R.id.orderCallViewNumberEditText).hideBorder()
      hideKeyboard()
    } else {
      findViewById<PhoneNumberView>(R.id.orderCallViewNumberEditText).showError()
    }
  }

  override fun setTexts(textModel: OrderCallTextModel) {
    findViewById<TextView>(R.id.orderCallViewText).text = textModel.info
    findViewById<TextView>(R.id.orderCallViewDataProcessingInformationText).text =
      textModel.agreementInfo
    findViewById<TextView>(R.id.orderCallViewDataProcessingText).text = textModel.agreementContent
  }

    override fun closeView() {
        finish()
        // A 0 enter animation plus a slide to the bottom for this closing screen.
        overridePendingTransition(0, R.anim.exit_to_bottom)
    }

    override fun onCloseButtonClicked() =
        findViewById<HeaderComponent>(R.id.orderCallActivityTopBar).closeButtonClickedDisposable

    override fun openAgreementDetailsView(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("webViewKey", url)
        startActivity(intent)
    }

  override fun onOrderCallButtonClicked() =
    findViewById<Button>(R.id.orderCallViewSubmitButton)
      .clickWithThrottle()
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.map {
        // Each throttled click is mapped to the field's text at the moment of the click, so the
        // presenter gets the current number.
        findViewById<PhoneNumberView>(R.id.orderCallViewNumberEditText).editText.text.toString()
      }

  override fun toggleAgreement() =
    RxCompoundButton.checkedChanges(findViewById<Switch>(R.id.orderCallViewDataProcessingSwitch))

  /**
   * In demo mode the fixed demo error code is pushed through the application-wide subject instead
   * of showing a local dialog.
   */
  override fun showDemoError() =
    (application as MWelnoliaApplication).globalErrorSubject.onNext(DemoConfig.DEMO_ERROR_CODE)

  override fun showError() {
    logFirebaseEvent(R.string.analyticsFailureOrderFastCall)
    errorDialog.show(ErrorDialog.ORDER_CALL_FAIL, fragmentManager)
  }

  override fun showSuccess() {
    logFirebaseEvent(R.string.analyticsSuccessOrderFastCall)
    showActivityWithBundle(InformationActivity::class.java,
      Bundle().apply {
        putSerializable("information", InformationEnum.ORDER_CALL)
      })
    // Finishing here means Back from the information screen does not return to the submitted form.
    finish()
  }

  override fun phoneNumberChangesWatcher() =
    RxTextView.afterTextChangeEvents(findViewById<PhoneNumberView>(R.id.orderCallViewNumberEditText).editText)
      .skipInitialValue()
      .observeOn(AndroidSchedulers.mainThread())

  override fun setOrderButtonEnabled(isEnabled: Boolean) {
    findViewById<Button>(R.id.orderCallViewSubmitButton).isEnabled = isEnabled
  }

  /**
   * A null number is passed straight to setText.
   */
  override fun setPhoneNumber(number: String?) =
    findViewById<PhoneNumberView>(R.id.orderCallViewNumberEditText).editText.setText(number)
}
