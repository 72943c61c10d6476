/*
 * View contract for the PIN fast-login presenter: it supplies the PIN and normal-login streams and
 * receives each next-step callback.
 */
package pl.welnolia.mtauron.ui.fastLogin

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.AgreementDto

interface PinFastLoginView : MvpView {
	fun handlePinSuccesful()
	fun pinEnteredSubject(): PublishSubject<String>
	fun normalLoginClicked(): Observable<Any>
	fun startNormalLogin()
	fun showAgreementsActivity(agreements: List<AgreementDto>)
	fun openAgreements()
	fun handleWrongPin()
	fun stopLoading()
}
