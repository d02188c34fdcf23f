package DranoNor.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor  {
  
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
  
  private final LanguageConceptSwitch myIndexSwitch =  new LanguageConceptSwitch();
  
  public StructureAspectDescriptor() {
  }
  
  @Override
  public void reportDependencies(Dependencies deps) {
    // The parent(...) calls below use this same id pair, so this dependency has to stay while any
    // concept extends from it.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }
  
  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    // Same order as the switch cases in getDescriptor; add any new concept to both places.
    return Arrays.asList(myConceptAContainer, myConceptContainerA, myConceptContainerB, myConceptContainerC, myConceptContainerD, myConceptContainerE, myConceptContainerF, myConceptPartition, myConceptReferenced, myConceptReferencedReference);
  }
  
  @Nullable 
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // The case numbers must match the indices myIndexSwitch returns for each concept id.
    // Reordering either side silently returns the wrong descriptor.
    switch (myIndexSwitch.index(id)) {
      case 0:
        return myConceptAContainer;
      case 1:
        return myConceptContainerA;
      case 2:
        return myConceptContainerB;
      case 3:
        return myConceptContainerC;
      case 4:
        return myConceptContainerD;
      case 5:
        return myConceptContainerE;
      case 6:
        return myConceptContainerF;
      case 7:
        return myConceptPartition;
      case 8:
        return myConceptReferenced;
      case 9:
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
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "AContainer", 8563920134980914752L, -8765275716182038923L, -6183689163089149359L);
    // AContainer is the only concept with the second flag set. It is the super of ContainerA to
    // ContainerF and the target of Partition.containers.
    b.class_(false, true, false);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448593");
    b.version(3);
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForContainerA() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerA", 8563920134980914752L, -8765275716182038923L, -3930853173022635709L);
    b.class_(false, false, false);
    // Points at AContainer: same shared pair, with -6183689163089149359L as the third id.
    b.super_(8563920134980914752L, -8765275716182038923L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448596");
    b.version(3);
    // Each "refs" link has its own id, so the same name across ContainerA, B and C gives three
    // distinct links. Here the list may be empty.
    b.aggregate("refs", -8129082181959260630L)
      .target(8563920134980914752L, -8765275716182038923L, 6461713321151448621L)
      .optional(true)
      .ordered(true)
      .multiple(true)
      .origin("6461713321151448599")
      .done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForContainerB() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerB", 8563920134980914752L, -8765275716182038923L, -7799074041595672672L);
    b.class_(false, false, false);
    b.super_(8563920134980914752L, -8765275716182038923L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448601");
    b.version(3);
    // Unlike ContainerA and ContainerC, this list is required to hold at least one child.
    b.aggregate("refs", 4742233050671121409L)
      .target(8563920134980914752L, -8765275716182038923L, 6461713321151448621L)
      .optional(false)
      .ordered(true)
      .multiple(true)
      .origin("6461713321151448604")
      .done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForContainerC() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerC", 8563920134980914752L, -8765275716182038923L, -3165553798306856896L);
    b.class_(false, false, false);
    b.super_(8563920134980914752L, -8765275716182038923L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448606");
    b.version(3);
    b.aggregate("refs", -537514129691302371L)
      .target(8563920134980914752L, -8765275716182038923L, 6461713321151448621L)
      .optional(true)
      .ordered(true)
      .multiple(true)
      .origin("6461713321151448609")
      .done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForContainerD() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerD", 8563920134980914752L, -8765275716182038923L, -5654237455737542076L);
    b.class_(false, false, false);
    b.super_(8563920134980914752L, -8765275716182038923L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448611");
    b.version(3);
    // A reference rather than a child: ContainerD points at an existing Referenced node and must
    // always have one.
    b.associate("ref", -3723121763163595507L)
      .target(8563920134980914752L, -8765275716182038923L, 3670134558631739332L)
      .optional(false)
      .origin("6461713321151448614")
      .done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForContainerE() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerE", 8563920134980914752L, -8765275716182038923L, 5056955513947831892L);
    b.class_(false, false, false);
    b.super_(8563920134980914752L, -8765275716182038923L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/5056955513947831892");
    b.version(3);
    // At most one Referenced child, and it may be absent. ContainerF uses the same name with a
    // list.
    b.aggregate("contRef", 5056955513947831893L)
      .target(8563920134980914752L, -8765275716182038923L, 3670134558631739332L)
      .optional(true)
      .ordered(true)
      .multiple(false)
      .origin("5056955513947831893")
      .done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForContainerF() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ContainerF", 8563920134980914752L, -8765275716182038923L, 5056955513947831898L);
    b.class_(false, false, false);
    b.super_(8563920134980914752L, -8765275716182038923L, -6183689163089149359L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/5056955513947831898");
    b.version(3);
    b.aggregate("contRef", 5056955513947831899L)
      .target(8563920134980914752L, -8765275716182038923L, 3670134558631739332L)
      .optional(true)
      .ordered(true)
      .multiple(true)
      .origin("5056955513947831899")
      .done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForPartition() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "Partition", 8563920134980914752L, -8765275716182038923L, -1174841954625493374L);
    // Partition is the only concept with the third flag set.
    b.class_(false, false, true);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448586");
    b.version(3);
    // Both lists are required and may hold several entries.
    b.aggregate("containers", -2553238022203141127L)
      .target(8563920134980914752L, -8765275716182038923L, -6183689163089149359L)
      .optional(false)
      .ordered(true)
      .multiple(true)
      .origin("6461713321151448589")
      .done();
    b.aggregate("referenced", -3365534189494506652L)
      .target(8563920134980914752L, -8765275716182038923L, 3670134558631739332L)
      .optional(false)
      .ordered(true)
      .multiple(true)
      .origin("6461713321151448591")
      .done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForReferenced() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "Referenced", 8563920134980914752L, -8765275716182038923L, 3670134558631739332L);
    b.class_(false, false, false);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448616");
    b.version(3);
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForReferencedReference() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("DranoNor", "ReferencedReference", 8563920134980914752L, -8765275716182038923L, 6461713321151448621L);
    // The only concept here with neither a parent nor a super_ call.
    b.class_(false, false, false);
    b.origin("r:c3dd9d50-4761-4cfd-96ad-c9d9f1babb37(DranoNor.structure)/6461713321151448621");
    b.version(3);
    // Mandatory: every ReferencedReference must resolve to a Referenced node.
    b.associate("referenced", 6461713321151448622L)
      .target(8563920134980914752L, -8765275716182038923L, 3670134558631739332L)
      .optional(false)
      .origin("6461713321151448622")
      .done();
    return b.create();
  }
}
