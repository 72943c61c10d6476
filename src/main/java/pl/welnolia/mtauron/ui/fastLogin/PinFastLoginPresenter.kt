/*
 * Drives the PIN fast-login screen. Once a view is attached, it listens for PIN entries and
 * normal-login clicks, checks each PIN with WelnoliaPinCrypt and tells the view the next step.
 * Agreements are fetched and sent on the io scheduler, and the results come back on the main
 * thread. A non-empty agreement list leads to the agreements screen, while an empty list or a
 * successful send leads to handlePinSuccesful. All subscriptions go into the shared
 * subscriptionCompositeDisposable, and request errors only stop loading and print the stack trace.
 */
package pl.welnolia.mtauron.ui.fastLogin

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.data.model.agreement.AgreementApprovalDto
import java.util.ArrayList
import java.util.Date

class PinFastLoginPresenter(
	private val dataSourceProvider: DataSourceProvider,
	val userSession: IUserSession,
	val welnoliaPinCrypt: WelnoliaPinCrypt
) : BasePresenter<PinFastLoginView>() {

	private fun subscribeToUiEvents() {
		subscribeToPinEntered()
		subscribeToNormalLoginClicked()
	}

	private fun subscribeToPinEntered() {
		view?.apply {
			pinEnteredSubject().observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					// Only a matching PIN records the first-login date, so a wrong PIN leaves the
					// session unchanged.
					if (welnoliaPinCrypt.checkPin(it)) {
						userSession.setFirstLoginDate(Date())
						view?.openAgreements()
					} else {
						view?.handleWrongPin()
					}
				}.addTo(subscriptionCompositeDisposable)
		}

	}

	fun verifyUserAgreements() {
		val agreementsRequest: Single<List<AgreementDto>> = dataSourceProvider.dataSource.getAgreementsForUser()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

		agreementsRequest.subscribe({ list -> handleAgreements(list) }) { e ->
			view?.stopLoading()
			e.printStackTrace()
		}.addTo(subscriptionCompositeDisposable)
	}

	private fun handleAgreements(list: List<AgreementDto>?) {
		view?.stopLoading()
		// A null or empty list means there is nothing to approve, so login finishes at once.
		if (list != null && list.isNotEmpty()) {
			view?.showAgreementsActivity(list)
		} else {
			view?.handlePinSuccesful()
		}
	}

	fun handleAcceptedAgreements(list: ArrayList<AgreementDto>?) {
		dataSourceProvider.dataSource.sendUserAgreements(getAgreementApprovalsDto(list))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ _ -> view?.handlePinSuccesful() }) {
				view?.stopLoading()
				it.printStackTrace()
			}
			.addTo(subscriptionCompositeDisposable)
	}

	/**
	 * Returns null for a null list. Otherwise it builds one approval per agreement: two agreements
	 * with only the first selected become (id1, true) and (id2, false).
	 */
	fun getAgreementApprovalsDto(list: ArrayList<AgreementDto>?): List<AgreementApprovalDto>? =
		list?.mapTo(ArrayList(list.size)) { agreementDto ->
			AgreementApprovalDto(
				agreementId = agreementDto.id,
				isApproved = agreementDto.isSelected
			)
		}

	private fun subscribeToNormalLoginClicked() {
		view?.apply {
			normalLoginClicked()
				.subscribe({ view?.startNormalLogin() }) { }
				.addTo(subscriptionCompositeDisposable)
		}
	}

	override fun attachView(view: PinFastLoginView) {
		super.attachView(view)
		subscribeToUiEvents()
	}
}
