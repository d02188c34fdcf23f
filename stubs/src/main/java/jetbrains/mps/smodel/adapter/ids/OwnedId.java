/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** Value object: a long id within its owner (a language, concept or data type). Ids of different kinds never equal. */
abstract class OwnedId<O> {
  final O myOwner;
  private final long myId;

  OwnedId(O owner, long id) {
    myOwner = owner;
    myId = id;
  }

  public long getIdValue() {
    return myId;
  }

  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && ((OwnedId<?>) o).myId == myId && ((OwnedId<?>) o).myOwner.equals(myOwner);
  }

  @Override
  public int hashCode() {
    return myOwner.hashCode() * 31 + Long.hashCode(myId);
  }

  @Override
  public String toString() {
    return myOwner + "/" + myId;
  }
}
