/*
 * Wraps a FieldResponseState that is set through a mutable Builder and read-only afterwards; the
 * no-argument constructor uses the default values.
 */
package app.field

class FieldViewState(builder: Builder) {

    val state: FieldResponseState
    
    init {
        state = builder.state

    }

    class Builder {
        var state: FieldResponseState = FieldResponseState()

    }
    constructor() : this(Builder())

}
