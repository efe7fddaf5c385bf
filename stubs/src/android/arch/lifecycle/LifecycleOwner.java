// Stand-in for android.arch.lifecycle (the support library 28's lifecycle types, not on the build's
// class path): the support library's FragmentActivity names this type, and Glide 3 checks every
// context against that class, so the type must load. Nothing here calls its members.
package android.arch.lifecycle;

public interface LifecycleOwner {
}
