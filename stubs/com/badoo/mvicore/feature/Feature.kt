// Stand-in for MVICore (com.badoo.mvicore:mvicore), not served: a store that takes wishes and publishes state and news.
package com.badoo.mvicore.feature

import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface Store<Wish, State> : Consumer<Wish>, ObservableSource<State>, Disposable {
    val state: State
}

interface Feature<Wish, State, News> : Store<Wish, State> {
    val news: ObservableSource<News>
}
