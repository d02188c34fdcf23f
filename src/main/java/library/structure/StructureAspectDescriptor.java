/*
 * Describes the structure of the library language to the MPS runtime: five concepts, Book, Writer,
 * Writer's two subconcepts GuideBookWriter and SpecialistBookWriter, and Library. Each descriptor
 * is built once, by a static factory, when an instance is constructed, and is kept in a final
 * field. Lookups by concept id go through LanguageConceptSwitch, which maps an id to a constant
 * index that picks the matching field, while getDescriptors hands out all five at once.
 * Descriptors refer to one another by numeric ids, not object references, so Book's author reaches
 * Writer only because their numbers match.
 */
package library.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor  {
  /**
   * Field initializers run in declaration order during construction. The factories are static and
   * do not depend on one another, so the order among these five does not matter.
   */
  final ConceptDescriptor myConceptBook = createDescriptorForBook();
  final ConceptDescriptor myConceptGuideBookWriter = createDescriptorForGuideBookWriter();
  final ConceptDescriptor myConceptLibrary = createDescriptorForLibrary();
  final ConceptDescriptor myConceptSpecialistBookWriter = createDescriptorForSpecialistBookWriter();
  final ConceptDescriptor myConceptWriter = createDescriptorForWriter();
  /**
   * getDescriptor and internalIndex both use this one switch, so they share the same index
   * numbering.
   */
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();
  
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies dependencies) {
  }
  
  /**
   * Arrays.asList gives a fixed-size list over these five fields in field order, so callers cannot
   * add or remove elements.
   */
  public Collection<ConceptDescriptor> getDescriptors() {
    return Arrays.asList(myConceptBook, myConceptGuideBookWriter, myConceptLibrary, myConceptSpecialistBookWriter, myConceptWriter);
  }
  
  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // The cases are the indexes LanguageConceptSwitch assigns, by their constants. An id it does
    // not know falls to the default and yields null.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.Book:
        return myConceptBook;
      case LanguageConceptSwitch.GuideBookWriter:
        return myConceptGuideBookWriter;
      case LanguageConceptSwitch.Library:
        return myConceptLibrary;
      case LanguageConceptSwitch.SpecialistBookWriter:
        return myConceptSpecialistBookWriter;
      case LanguageConceptSwitch.Writer:
        return myConceptWriter;
      default:
        return null;
    }
  }
  /**
   * Does the same index lookup as getDescriptor, but takes a concept object instead of an id. It
   * is package-private, so only code in library.structure can call it.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }
  
  private static ConceptDescriptor createDescriptorForBook() {
    // The first two numbers are the same in every builder here. The last one is Book's own, and it
    // is the value that Library's books aggregation targets.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("library", "Book", 6016699907172547702L, -8392967463662190336L, -2586398959035250261L);
    b.class_(false, false, false);
    b.origin("r:c9b5090c-7263-4642-b8f4-1265e3a15687(library.structure)/7986257291429416584");
    b.version(2);
    b.property("title", -6476017502936068199L).type(PrimitiveTypeId.STRING).origin("7986257291429416585").done();
    b.property("pages", -4386150673429949552L).type(PrimitiveTypeId.INTEGER).origin("7986257291429416586").done();
    // The target's last number is the one Writer is built with, so author refers to a Writer, and
    // optional(false) makes the reference required.
    b.associate("author", 2709281790400409694L).target(6016699907172547702L, -8392967463662190336L, -6308996964629185163L).optional(false).origin("7986257291429416587").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForGuideBookWriter() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("library", "GuideBookWriter", 6016699907172547702L, -8392967463662190336L, 5582093394551743417L);
    b.class_(false, false, true);
    // Inherits Writer's name property. Writer is named by its qualified name together with the
    // same three numbers Writer is built with.
    b.super_("library.structure.Writer", 6016699907172547702L, -8392967463662190336L, -6308996964629185163L);
    b.origin("r:c9b5090c-7263-4642-b8f4-1265e3a15687(library.structure)/7986257291429416593");
    b.version(2);
    b.property("countries", -4404539715718439263L).type(PrimitiveTypeId.STRING).origin("7986257291429416594").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForLibrary() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("library", "Library", 6016699907172547702L, -8392967463662190336L, 8699141150639200771L);
    b.class_(false, false, true);
    b.origin("r:c9b5090c-7263-4642-b8f4-1265e3a15687(library.structure)/7986257291429416588");
    b.version(2);
    b.property("name", 1663166535389556507L).type(PrimitiveTypeId.STRING).origin("7986257291429416589").done();
    // An aggregation holds children rather than references, so a Library contains its Books. Here
    // there must be at least one, they are kept in order, and there may be many.
    b.aggregate("books", -6392468259440724531L).target(6016699907172547702L, -8392967463662190336L, -2586398959035250261L).optional(false).ordered(true).multiple(true).origin("7986257291429416590").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForSpecialistBookWriter() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("library", "SpecialistBookWriter", 6016699907172547702L, -8392967463662190336L, -6164790151171141319L);
    b.class_(false, false, true);
    b.super_("library.structure.Writer", 6016699907172547702L, -8392967463662190336L, -6308996964629185163L);
    b.origin("r:c9b5090c-7263-4642-b8f4-1265e3a15687(library.structure)/7986257291429416595");
    b.version(2);
    b.property("subject", -1058751302060984612L).type(PrimitiveTypeId.STRING).origin("7986257291429416596").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForWriter() {
    // Writer is built last, yet Book and both writer subconcepts point to it. They do so by these
    // numbers, so they need no object reference to this descriptor.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("library", "Writer", 6016699907172547702L, -8392967463662190336L, -6308996964629185163L);
    b.class_(false, false, false);
    b.origin("r:c9b5090c-7263-4642-b8f4-1265e3a15687(library.structure)/7986257291429416591");
    b.version(2);
    b.property("name", 6468783845386435166L).type(PrimitiveTypeId.STRING).origin("7986257291429416592").done();
    return b.create();
  }
}
