/*
 * An abstract type with no members or behaviour of its own.
 */
package com.ixdemex.daniel.ww2airplanes;

public abstract class BaseMarker 
{
}
