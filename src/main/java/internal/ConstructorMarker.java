package internal;

//----------------------------------------------------------------------------------------------------------------------
/** a parameter type that only marks a constructor; no instance is ever made */
public final class ConstructorMarker
{
  private ConstructorMarker() {}
}
//----------------------------------------------------------------------------------------------------------------------
