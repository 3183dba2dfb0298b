/*
 * Abstract StartableFilter adding no members; NullEvaluatorFilter extends it.
 */
package app.filter;

public abstract class BaseFilter extends StartableFilter
{
}
