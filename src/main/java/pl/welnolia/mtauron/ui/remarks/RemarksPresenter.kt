package pl.welnolia.mtauron.ui.remarks

import be.a_2
import pl.welnolia.mtauron.base.BasePresenter

class RemarksPresenter : BasePresenter<RemarksView>() {

    /**
     * Both subscriptions go into subscriptionCompositeDisposable and are made once, on attach.
     */
    private fun subscribeOnClick() {
        view?.apply {
            closedClicked()
                    .X { view?.closeView() }
                    .let { a_2.a(it, subscriptionCompositeDisposable) }
        }
        view?.clickFeedbackCheckBox()
                ?.X { checkedChanges ->
                    if (checkedChanges) {
                        view?.showFeedbackPart()
                        // The feedback inputs are shown before focus is requested, because a gone
                        // view cannot take focus.
                        view?.moveToEmailField()
                    } else {
                        view?.hideFeedbackPart()
                    }
                }
                ?.let { a_2.a(it, subscriptionCompositeDisposable) }
    }

    override fun attachView(view: RemarksView) {
        super.attachView(view)
        subscribeOnClick()
    }
}
