/*
 * A sealed root type that Drawable extends; it declares no members.
 */
package app.image

sealed class DrawableBase
