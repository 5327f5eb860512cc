package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.a_2

class SavedStateController private constructor(
    private val owner: SavedStateRegistryOwner
) {
    private var restored = false

    val savedStateRegistryController: a_2 =
        a_2()

    /**
     * Registers a [Recreator] on the owner's lifecycle and attaches the registry to it.
     * Allowed only while the owner is still [Lifecycle.State.INITIALIZED].
     */
    fun performAttach() {
        val lifecycle = owner.lifecycle
        // Attaching after the owner has left INITIALIZED is rejected, so this must run during the
        // owner's initialization.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistryController.e(lifecycle)
        // Marks the attach as done so performRestore does not register a second Recreator.
        restored = true
    }

    /**
     * Restores previously saved state.
     */
    fun performRestore(bundle: Bundle?) {
        // performRestore attaches on its own if performAttach was not called first.
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Restoring is accepted only before the owner reaches STARTED; CREATED still passes.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistryController.f(bundle)
    }

    fun performSave(outBundle: Bundle) {
        savedStateRegistryController.g(outBundle)
    }

    companion object {
        /**
         * Creates an instance of [SavedStateController] associated with this
         * [SavedStateRegistryOwner].
         */
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateController {
            return SavedStateController(owner)
        }
    }
}
