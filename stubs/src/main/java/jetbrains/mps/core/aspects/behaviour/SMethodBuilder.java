/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.core.aspects.behaviour;

import jetbrains.mps.core.aspects.behaviour.api.SMethod;
import jetbrains.mps.core.aspects.behaviour.api.SParameter;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.model.SNode;

/** Builds the SMethod constants of the behavior descriptors. */
public class SMethodBuilder<T> {
  /** the modifier bit of an abstract method, as the descriptors give it */
  private static final int ABSTRACT = 4;

  private String myName;
  private int myModifiers;
  private String myId;

  public SMethodBuilder(SJavaCompoundTypeImpl returnType) {
  }

  public SMethodBuilder<T> name(String name) {
    myName = name;
    return this;
  }

  public SMethodBuilder<T> modifiers(int modifiers, AccessPrivileges access) {
    myModifiers = modifiers;
    return this;
  }

  public SMethodBuilder<T> concept(SAbstractConcept concept) {
    return this;
  }

  public SMethodBuilder<T> id(String id) {
    myId = id;
    return this;
  }

  /**
   * The return type, the access privileges, the concept and these parameters are all dropped in
   * this stub. MPS keeps them on the built method.
   */
  public SMethod<T> build(SParameter... parameters) {
    return new MethodImpl<T>(myName, myId, (myModifiers & ABSTRACT) != 0);
  }

  public static SParameter createJavaParameter(Class<?> type, String name) {
    return new SParameter() {
    };
  }

  private static final class MethodImpl<T> implements SMethod<T> {
    private final String myName;
    private final String myId;
    private final boolean myAbstract;

    MethodImpl(String name, String id, boolean isAbstract) {
      myName = name;
      myId = id;
      myAbstract = isAbstract;
    }

    public String getName() {
      return myName;
    }

    public String getId() {
      return myId;
    }

    public boolean isAbstract() {
      return myAbstract;
    }

    public T invoke(SNode node, Object... parameters) {
      return BehaviorRuntime.invoke(this, node, parameters);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof SMethod && myId.equals(((SMethod<?>) o).getId());
    }

    @Override
    public int hashCode() {
      return myId.hashCode();
    }

    @Override
    public String toString() {
      return myName + "_id" + myId;
    }
  }
}
