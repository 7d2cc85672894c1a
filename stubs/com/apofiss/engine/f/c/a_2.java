// Stand-in for the com.apofiss.engine engine, which is not rebuilt: a texture that images are
// loaded onto and regions are cut from. Nothing is uploaded to a GPU.
package com.apofiss.engine.f.c;

public class a_2 {
}
