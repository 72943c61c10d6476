/*
 * Shows a result or information screen described by an InformationEnum from the starting intent: a
 * bold title, optional detail text, an optional looping Lottie animation, an optional header title
 * and a single button. onCreate attaches the presenter, reads the enum, binds the views and then
 * picks the button's action; onDestroy detaches the presenter. For QUICK_LOGIN_SETUP_ON_STARTUP
 * the button asks the presenter, which calls back showOnBoarding or showMainActivity. Back
 * handling is also driven by the enum value.
 */
package pl.welnolia.mtauron.ui.information

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.onboarding.OnBoardingActivity
import pl.welnolia.mtauron.ui.settings.easyLoginSettings.EasyLoginSettingsActivity
import pl.welnolia.mtauron.ui.settings.settingsList.SettingsActivity

class InformationActivity: BaseActivity(), InformationView {

	companion object {
		/**
		 * The starting intent carries a Bundle extra under BUNDLE_KEY, which holds the
		 * serializable InformationEnum under INFORMATION_KEY.
		 */
		const val BUNDLE_KEY = "bundle"
		const val INFORMATION_KEY = "information"
	}

	val presenter: InformationPresenter by inject()

	/**
	 * Set by getArguments in onCreate; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var information: InformationEnum

	private fun getArguments() {
		// The cast is to a non-null type, so a missing bundle or key makes it throw and the screen
		// never opens.
		information = intent?.getBundleExtra(BUNDLE_KEY)?.getSerializable(INFORMATION_KEY) as InformationEnum
	}

	private fun setInformationView() {
		// details is an optional string resource id; the normal text view is shown and filled only
		// when that string is non-empty.
		information.details?.let {
			if (getString(it).isNotEmpty()) {
				findViewById<View>(R.id.informationViewNormalText).show()
				findViewById<TextView>(R.id.informationViewNormalText).text = getString(it)
			}
		}
		findViewById<TextView>(R.id.informationViewBoldText).text = getString(information.title)
		information.animationName?.let {
			findViewById<LottieAnimationView>(R.id.informationViewAnimation).let { view ->
				view.cancelAnimation()
				view.clearAnimation()
				view.setAnimation(it)
				view.loop(true)
				view.playAnimation()
			}
		}
		information.titleId?.also {
			findViewById<HeaderComponent>(R.id.header).setTitleText(getString(it))
		}
		findViewById<Button>(R.id.informationViewButton).text = getString(information.buttonText)
	}

	override fun showOnBoarding() =
		showActivityWithNotificationBundle(OnBoardingActivity::class.java)

	override fun showMainActivity() =
		showActivityWithNotificationBundle(MainActivity::class.java, false)

	override fun onBackPressed() {
		// For QUICK_LOGIN_SETUP_ON_STARTUP, back is ignored, so the button is the only way
		// forward. For the two settings PIN flows, the normal back runs and
		// EasyLoginSettingsActivity is started with CLEAR_TOP, which drops any activities above an
		// existing instance of it.
		if (information != InformationEnum.QUICK_LOGIN_SETUP_ON_STARTUP) {
			super.onBackPressed()
		}
		if (information == InformationEnum.SET_PIN_FROM_SETTINGS ||
			information == InformationEnum.CHANGE_PIN_FROM_SETTINGS) {
			showActivityWithFlags(EasyLoginSettingsActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_information)
		// The presenter is attached before the listeners exist, so skipToNext always has a view to
		// call back.
		presenter.attachView(this)
		// This must precede setInformationView and setAction, which both read information.
		getArguments()
		setInformationView()
		setAction()
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.detachView()
	}

	override fun setAction() {
		// The when is used as an expression over the enum, so it must cover every InformationEnum
		// value; adding a value without a branch here will not compile.
		findViewById<Button>(R.id.informationViewButton).setOnClickListener(
			when (information) {
				InformationEnum.REGISTRATION_FINISH,
				InformationEnum.PASSWORD_RESET -> View.OnClickListener { showActivity(LoginActivity::class.java) }
				InformationEnum.QUICK_LOGIN_SETUP_ON_STARTUP -> View.OnClickListener { presenter.skipToNext() }
				InformationEnum.CHANGE_CONTRACT_ADDRESS,
				InformationEnum.CHANGE_PHONE_NUMBER,
				InformationEnum.CHANGE_EMAIL_ADDRESS,
				InformationEnum.CHANGE_E_INVOICE,
				InformationEnum.ORDER_CALL -> View.OnClickListener { finish() }
				InformationEnum.CHANGE_PIN_FROM_SETTINGS,
				InformationEnum.SET_PIN_FROM_SETTINGS -> View.OnClickListener { showActivityWithFlags(SettingsActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP) }
				InformationEnum.UPDATE_PHONE -> View.OnClickListener { showActivity(MainActivity::class.java) }
			}
		)
	}

}
