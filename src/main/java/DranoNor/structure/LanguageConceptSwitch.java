/*
 * Builds a sealed lookup from this language's concept ids to the int constants, so switch
 * statements elsewhere can branch on concepts. StructureAspectDescriptor owns one instance and
 * uses it both to find descriptors by SConceptId and, through internalIndex, to route the
 * presentation aspect.
 */
package DranoNor.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Maps this language's concept ids to dense ints 0 to 9 for use in switch statements. Each
 * concept id is put with its own constant.
 */
public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  public final static int AContainer = 0;
  public final static int ContainerA = 1;
  public final static int ContainerB = 2;
  public final static int ContainerC = 3;
  public final static int ContainerD = 4;
  public final static int ContainerE = 5;
  public final static int ContainerF = 6;
  public final static int Partition = 7;
  public final static int Referenced = 8;
  public final static int ReferencedReference = 9;

  public LanguageConceptSwitch() {
    // The builder is keyed by the language's two longs, and each put adds only a concept's own
    // long. For example, ReferencedReference's 6461713321151448621 maps to 9.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L);
    builder.put(-6183689163089149359L, AContainer);
    builder.put(-3930853173022635709L, ContainerA);
    builder.put(-7799074041595672672L, ContainerB);
    builder.put(-3165553798306856896L, ContainerC);
    builder.put(-5654237455737542076L, ContainerD);
    builder.put(5056955513947831892L, ContainerE);
    builder.put(5056955513947831898L, ContainerF);
    builder.put(-1174841954625493374L, Partition);
    builder.put(3670134558631739332L, Referenced);
    builder.put(6461713321151448621L, ReferencedReference);
    myIndex = builder.seal();
  }

  /**
   * This package-private overload serves SConceptId lookups, while the public one takes a concept
   * object.
   */
  int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
}
