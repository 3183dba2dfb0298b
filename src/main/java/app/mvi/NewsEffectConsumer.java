/*
 * Turns each (action, effect, state) triple into an optional news event: newsPublisher maps the
 * three values, and a non-null result is pushed to the news Subject.
 */
package app.mvi;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function3;
import io.reactivex.subjects.Subject;

public final class NewsEffectConsumer implements Consumer
{
	public final Subject news;
	public final Function3  newsPublisher;

	///////////////////////////////
	public NewsEffectConsumer(
			final Function3 newsPublisher,
			final Subject news)
	{
		super();
		Intrinsics.checkNotNullParameter(newsPublisher, "newsPublisher");
		Intrinsics.checkNotNullParameter(news, "news");
		this.newsPublisher = newsPublisher;
		this.news = news;
	}

	/////////////////////////////////////////////////
	public final void handle(
			final Object action,
			final Object effect,
			final Object state)
	{
		Intrinsics.checkNotNullParameter(action, "action");
		Intrinsics.checkNotNullParameter(effect, "effect");
		Intrinsics.checkNotNullParameter(state, "state");

		final Object newsEvent = newsPublisher.invoke(action, effect, state);

		// A null result from newsPublisher means no news for this change.
		if (newsEvent != null) news.onNext(newsEvent);
	}

	@Override
	public final void accept(final Object o)
	{
		final Triple changes = (Triple) o;
		Intrinsics.checkNotNullParameter(changes, "t");
		// Triple elements are read as action, effect, state, the order StoreDispatcher builds.
		handle(changes.getFirst(), changes.getSecond(), changes.getThird());
	}
}
