/*
 * Resolves class ids to classes through one ClassLoader, building binary names such as
 * a.b.Outer$Inner from package a.b and Outer.Inner.
 */
package app.reflect2

import au.b0_2
import au.r_2
import du.q_2
import rg.e_2
import tu.c_2

class ClassLoaderFinder(private val classLoader: ClassLoader) : q_2 {
    override fun a(request: q_2.a_2): r_2? {
        val classId = request.a
        val packageName = classId.h()
        val relativeName = classId.i().b()
        // Nested classes are addressed with '$' in binary names
        val name = if (packageName.d()) {
            relativeName.replace('.', '$')
        } else {
            "${packageName.b()}.${relativeName.replace('.', '$')}"
        }
        // A failed lookup returns null; a found class is wrapped in r_2.
        return e_2.o(classLoader, name)?.let(::r_2)
    }

    override fun b(packageFqName: c_2) {}

    override fun c(fqName: c_2): b0_2 = b0_2(fqName)
}
