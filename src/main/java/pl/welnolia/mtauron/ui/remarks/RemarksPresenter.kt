/*
 * Reacts to the remarks view's events once it is attached. Close clicks close the view. Checking
 * the reply box shows the feedback inputs and focuses email, and unchecking hides them. Both
 * subscriptions are added to subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.remarks

import pl.welnolia.mtauron.base.BasePresenter
import io.reactivex.rxkotlin.addTo

class RemarksPresenter : BasePresenter<RemarksView>() {

    private fun subscribeOnClick() {
        view?.apply {
            closedClicked()
                    .subscribe { view?.closeView() }
                    .let { it.addTo(subscriptionCompositeDisposable) }
        }
        view?.clickFeedbackCheckBox()
                ?.subscribe { checkedChanges ->
                    if (checkedChanges) {
                        view?.showFeedbackPart()
                        // Focus moves to email only after the field has been shown.
                        view?.moveToEmailField()
                    } else {
                        view?.hideFeedbackPart()
                    }
                }
                ?.let { it.addTo(subscriptionCompositeDisposable) }
    }

    override fun attachView(view: RemarksView) {
        super.attachView(view)
        // subscribeOnClick reads view, so it runs after super.attachView.
        subscribeOnClick()
    }
}
