package app.mvi;

import app.lazy.ValueTriple;
import checks.NullChecks;
import consumers.ViewRenderer;
import functions.EffectBlock;
import subjects.EventSubject;

/**
 * Turns each action, effect and state into an optional news event.
 */
public final class NewsEffectConsumer implements ViewRenderer
{
	public final EventSubject news;
	public final EffectBlock  newsPublisher;

	///////////////////////////////
	public NewsEffectConsumer(
			final EffectBlock newsPublisher,
			final EventSubject news)
	{
		super();
		NullChecks.checkParameter(newsPublisher, "newsPublisher");
		NullChecks.checkParameter(news, "news");
		this.newsPublisher = newsPublisher;
		this.news = news;
	}

	/////////////////////////////////////////////////
	public final void handle(
			final Object action,
			final Object effect,
			final Object state)
	{
		NullChecks.checkParameter(action, "action");
		NullChecks.checkParameter(effect, "effect");
		NullChecks.checkParameter(state, "state");

		final Object newsEvent = newsPublisher.apply(action, effect, state);

		// A null result means there is no news, and nothing is emitted.
		if (newsEvent != null) news.emit(newsEvent);
	}

	@Override
	public final void accept(final Object o)
	{
		// Expects a ValueTriple ordered action, effect, new state.
		final ValueTriple changes = (ValueTriple) o;
		NullChecks.checkParameter(changes, "t");
		handle(changes.first, changes.second, changes.third);
	}
}
