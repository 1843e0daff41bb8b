package unnamed

import android.view.View
import android.view.ViewGroup

class ViewTreeSequence(
    @JvmField val view: View,
    completion: ContinuationRef?
) : RestrictedSuspendingBlock(completion), BinaryFunction, ArityAware {
    @JvmField
    var label: Int = 0

    @JvmField
    var iterator: Any? = null

    @JvmField
    val arity: Int

    /**
     * A restricted coroutine may only run in EmptyContext, so any other context is rejected at
     * construction.
     */
    init {
        if (completion != null && completion.getContext() !== EmptyContext.INSTANCE) {
            Logger2.throwIllegalArgument("Coroutines with restricted suspension must have EmptyCoroutineContext")
            throw NullPointerException()
        }
        // This matches the two parameters of invoke, and typeId reports it.
        arity = 2
    }

    override val typeId: Int
        get() = arity

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val builder = p1 as SequenceBuilder
        return (create(p2 as ContinuationRef?, builder) as ViewTreeSequence).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        val coroutine = ViewTreeSequence(view, completion)
        // The builder is stored here and read back at label 0.
        coroutine.iterator = value
        return coroutine
    }

    override fun getContext(): ExecutionContext = EmptyContext.INSTANCE

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED: Any? = SuspendMarker.COROUTINE_SUSPENDED
        val view = view

        when (label) {
            0 -> {
                Coroutines.throwOnFailure(result)
                val builder = iterator as SequenceBuilder
                iterator = builder
                label = 1
                // The view itself is yielded before its children, so the traversal is pre-order.
                // The builder resumes this step at label 1.
                builder.nextValue = view
                builder.label = 3
                builder.nextStep = this
                return COROUTINE_SUSPENDED
            }

            1 -> {
                val builder = iterator as SequenceBuilder
                Coroutines.throwOnFailure(result)
                val done = UnitValue.INSTANCE
                // Only a ViewGroup has children to descend into. Any other view finishes after
                // yielding itself.
                if (view is ViewGroup) {
                    // The builder reference is dropped once the only remaining step no longer
                    // needs it.
                    iterator = null
                    label = 2

                    val children = ViewTreeIterator(GroupSequence(4, view))
                    val step: Any?
                    if (!children.iterator.hasNext()) {
                        step = done
                    } else {
                        // The children are yielded as one nested sequence, and this step resumes
                        // at label 2.
                        builder.nextIterator = children
                        builder.label = 2
                        builder.nextStep = this
                        step = COROUTINE_SUSPENDED
                    }
                    if ((if (step !== COROUTINE_SUSPENDED) done else step) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return done
            }

            2 -> {
                Coroutines.throwOnFailure(result)
                return UnitValue.INSTANCE
            }

            else -> {
                Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    override fun toString(): String {
        // With no completion, the text comes from RenderLambda.
        if (_completion == null) {
            return RenderLambda.render(this)
        }
        return super.toString()
    }
}
