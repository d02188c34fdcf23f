package DranoNor.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Holds one descriptor per concept, built once when the aspect is created. Lookups go through the
 * shared concept switch.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * Fields initialise in declaration order before the constructor body, so every descriptor is
   * built once per instance, before any lookup can run.
   */
  final ConceptDescriptor myConceptAContainer = createDescriptorForAContainer();
  final ConceptDescriptor myConceptContainerA = createDescriptorForContainerA();
  final ConceptDescriptor myConceptContainerB = createDescriptorForContainerB();
  final ConceptDescriptor myConceptContainerC = createDescriptorForContainerC();
  final ConceptDescriptor myConceptContainerD = createDescriptorForContainerD();
  final ConceptDescriptor myConceptContainerE = createDescriptorForContainerE();
  final ConceptDescriptor myConceptContainerF = createDescriptorForContainerF();
  final ConceptDescriptor myConceptPartition = createDescriptorForPartition();
  final ConceptDescriptor myConceptReferenced = createDescriptorForReferenced();
  final ConceptDescriptor myConceptReferencedReference = createDescriptorForReferencedReference();
  /**
   * This field is declared after the descriptors. The static factories never use it, so
   * initializer order does not affect them.
   */
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // These two longs are the id of jetbrains.mps.lang.core. The same pair appears in each
    // parent() call below, so those parent concepts come from that language.
    // The parent(...) calls below use this same id pair, so this dependency has to stay while any
    // concept extends from it.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  public Collection<ConceptDescriptor> getDescriptors() {
    // The descriptors are listed in the same order as the switch constants 0 to 9.
    // Same order as the switch cases in getDescriptor; add any new concept to both places.
    return Arrays.asList(
      myConceptAContainer
      , myConceptContainerA
      , myConceptContainerB
      , myConceptContainerC
      , myConceptContainerD
      , myConceptContainerE
      , myConceptContainerF
      , myConceptPartition
      , myConceptReferenced
      , myConceptReferencedReference
    );
  }

  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // An id with no matching case falls through to null.
    // The case numbers must match the indices myIndexSwitch returns for each concept id.
    // Reordering either side silently returns the wrong descriptor.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.AContainer:
        return myConceptAContainer;
      case LanguageConceptSwitch.ContainerA:
        return myConceptContainerA;
      case LanguageConceptSwitch.ContainerB:
        return myConceptContainerB;
      case LanguageConceptSwitch.ContainerC:
        return myConceptContainerC;
      case LanguageConceptSwitch.ContainerD:
        return myConceptContainerD;
      case LanguageConceptSwitch.ContainerE:
        return myConceptContainerE;
      case LanguageConceptSwitch.ContainerF:
        return myConceptContainerF;
      case LanguageConceptSwitch.Partition:
        return myConceptPartition;
      case LanguageConceptSwitch.Referenced:
        return myConceptReferenced;
      case LanguageConceptSwitch.ReferencedReference:
        return myConceptReferencedReference;
      // Any id that is not one of the ten concepts below ends up here and yields null rather than
      // throwing.
      default:
        return null;
    }
  }

  /**
   * Package-private; it gives the raw switch index for a concept instead of a descriptor.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForAContainer() {
    // The first two longs are shared by every concept here; the third is the concept's own id,
    // which super_ and target calls reuse to point at it.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "AContainer", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -6183689163089149359L);
    // These flags mark the concept abstract. The subclasses below refer to it through super_ by
    // its concept id.
    // AContainer is the only concept with the second flag set. It is the super of ContainerA to
    // ContainerF and the target of Partition.containers.
    b.class_(false, true, false);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448593");
    b.version(2);
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForContainerA() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerA", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -3930853173022635709L);
    b.class_(false, false, false);
    // Points at AContainer: same shared pair, with -6183689163089149359L as the third id.
    b.super_("DranoNor.structure.AContainer", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448596");
    b.version(2);
    // Zero or more ReferencedReference children, kept in order.
    // Each "refs" link has its own id, so the same name across ContainerA, B and C gives three
    // distinct links. Here the list may be empty.
    b.aggregate("refs", -8129082181959260630L)
        .target(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 6461713321151448621L)
        .optional(true)
        .ordered(true)
        .multiple(true)
        .origin("6461713321151448599")
        .done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForContainerB() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerB", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -7799074041595672672L);
    b.class_(false, false, false);
    b.super_("DranoNor.structure.AContainer", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448601");
    b.version(2);
    // Same child shape as ContainerA, but required, so at least one child must be present.
    // Unlike ContainerA and ContainerC, this list is required to hold at least one child.
    b.aggregate("refs", 4742233050671121409L)
        .target(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 6461713321151448621L)
        .optional(false)
        .ordered(true)
        .multiple(true)
        .origin("6461713321151448604")
        .done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForContainerC() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerC", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -3165553798306856896L);
    b.class_(false, false, false);
    b.super_("DranoNor.structure.AContainer", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448606");
    b.version(2);
    // Same cardinality as ContainerA: optional, ordered and multiple.
    b.aggregate("refs", -537514129691302371L)
        .target(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 6461713321151448621L)
        .optional(true)
        .ordered(true)
        .multiple(true)
        .origin("6461713321151448609")
        .done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForContainerD() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerD", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -5654237455737542076L);
    b.class_(false, false, false);
    b.super_("DranoNor.structure.AContainer", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448611");
    b.version(2);
    // A single required reference to a Referenced node, not a child.
    // A reference rather than a child: ContainerD points at an existing Referenced node and must
    // always have one.
    b.associate("ref", -3723121763163595507L)
        .target(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 3670134558631739332L)
        .optional(false)
        .origin("6461713321151448614")
        .done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForContainerE() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerE", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 5056955513947831892L);
    b.class_(false, false, false);
    b.super_("DranoNor.structure.AContainer", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/5056955513947831892");
    b.version(2);
    // Despite its name, contRef holds a Referenced node as a child. There is at most one, and it
    // may be absent.
    // At most one Referenced child, and it may be absent. ContainerF uses the same name with a
    // list.
    b.aggregate("contRef", 5056955513947831893L)
        .target(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 3670134558631739332L)
        .optional(true)
        .ordered(true)
        .multiple(false)
        .origin("5056955513947831893")
        .done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForContainerF() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerF", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 5056955513947831898L);
    b.class_(false, false, false);
    b.super_("DranoNor.structure.AContainer", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/5056955513947831898");
    b.version(2);
    // Like ContainerE's contRef, but it holds any number of Referenced children.
    b.aggregate("contRef", 5056955513947831899L)
        .target(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 3670134558631739332L)
        .optional(true)
        .ordered(true)
        .multiple(true)
        .origin("5056955513947831899")
        .done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForPartition() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "Partition", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -1174841954625493374L);
    // Only Partition sets the third flag, which lets it stand as a root.
    // Partition is the only concept with the third flag set.
    b.class_(false, false, true);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448586");
    b.version(2);
    // Both child lists are required, so a Partition needs at least one container and at least one
    // Referenced node.
    // Both lists are required and may hold several entries.
    b.aggregate("containers", -2553238022203141127L)
        .target(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, -6183689163089149359L)
        .optional(false)
        .ordered(true)
        .multiple(true)
        .origin("6461713321151448589")
        .done();
    b.aggregate("referenced", -3365534189494506652L)
        .target(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 3670134558631739332L)
        .optional(false)
        .ordered(true)
        .multiple(true)
        .origin("6461713321151448591")
        .done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForReferenced() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "Referenced", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 3670134558631739332L);
    b.class_(false, false, false);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448616");
    b.version(2);
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForReferencedReference() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ReferencedReference", 0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 6461713321151448621L);
    // The only concept here with neither a parent nor a super_ call.
    b.class_(false, false, false);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448621");
    b.version(2);
    // The presentation aspect reads this required link by its concept id and link id. Changing
    // either id breaks that display.
    // Mandatory: every ReferencedReference must resolve to a Referenced node.
    b.associate("referenced", 6461713321151448622L)
        .target(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 3670134558631739332L)
        .optional(false)
        .origin("6461713321151448622")
        .done();
    return b.create();
  }
}
