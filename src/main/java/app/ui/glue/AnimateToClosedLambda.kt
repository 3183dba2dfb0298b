package app.ui.glue

// Animates the sheet to Closed, starting from its last recorded velocity.
internal suspend fun SheetState.animateToClosed() {
    val state = animatable
    // Keeps the transition continuous by starting from the current velocity and not from rest.
    state.animateTo(SheetValue.Closed, (state.lastVelocity.value as Number).toFloat())
}
