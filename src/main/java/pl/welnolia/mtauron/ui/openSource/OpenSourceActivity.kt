package pl.welnolia.mtauron.ui.openSource

import android.os.Bundle
import android.widget.ListView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity

/**
 *  OpenSourceActivity
 *
 *  @description:
 *  Licencje o otwartym kodzie używane w aplikacji
 ***/

class OpenSourceActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_open_source)
    val librariesListView: ListView = findViewById(R.id.openSourceList)
    // The first lambda is the attribution click listener and always returns false. The second is
    // the license click listener and always returns true. getAdapter() supplies the list's adapter.
    librariesListView.adapter = AttributionPresenterCreator.create(this,
      { false }, { true }).getAdapter()
  }
}
