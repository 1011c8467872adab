package com.norravan.superapp.designsystem.resources

/** Holder of the generated-style resource accessors: Res.drawable.* and Res.string.*. */
public object Res {
    public object drawable

    public object string
}
