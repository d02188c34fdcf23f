/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.adapter.ids.SContainmentLinkId;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.adapter.ids.SPropertyId;
import jetbrains.mps.smodel.adapter.ids.SReferenceLinkId;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.LinkDescriptor;
import jetbrains.mps.smodel.runtime.PropertyDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceDescriptor;

/** Collects what a generated structure aspect says of one concept; create() gives the descriptor. */
public class ConceptDescriptorBuilder2 {
  private final String myNamespace;
  private final String myName;
  private final SConceptId myId;
  private SConceptId mySuper;
  private final List<SConceptId> myParents = new ArrayList<>();
  private boolean myInterface;
  private boolean myAbstract;
  private boolean myRootable;
  private String myAlias;
  private String myOrigin;
  private final List<PropertyDescriptor> myProperties = new ArrayList<>();
  private final List<LinkDescriptor> myLinks = new ArrayList<>();
  private final List<ReferenceDescriptor> myReferences = new ArrayList<>();

  public ConceptDescriptorBuilder2(String languageNamespace, String name, long langHigh, long langLow, long conceptId) {
    myNamespace = languageNamespace;
    myName = name;
    myId = MetaIdFactory.conceptId(langHigh, langLow, conceptId);
  }

  /**
   * The stub drops isFinal and keeps no final flag for the concept, whereas MPS records a
   * concept's final flag from this call.
   */
  public ConceptDescriptorBuilder2 class_(boolean isFinal, boolean isAbstract, boolean isRootable) {
    myInterface = false;
    myAbstract = isAbstract;
    myRootable = isRootable;
    return this;
  }

  public ConceptDescriptorBuilder2 interface_() {
    myInterface = true;
    myAbstract = true;
    return this;
  }

  public ConceptDescriptorBuilder2 super_(long langHigh, long langLow, long conceptId) {
    mySuper = MetaIdFactory.conceptId(langHigh, langLow, conceptId);
    return this;
  }

  public ConceptDescriptorBuilder2 super_(String qualifiedName, long langHigh, long langLow, long conceptId) {
    return super_(langHigh, langLow, conceptId);
  }

  public ConceptDescriptorBuilder2 parent(long langHigh, long langLow, long conceptId) {
    myParents.add(MetaIdFactory.conceptId(langHigh, langLow, conceptId));
    return this;
  }

  public ConceptDescriptorBuilder2 alias(String alias) {
    myAlias = alias;
    return this;
  }

  public ConceptDescriptorBuilder2 origin(String origin) {
    myOrigin = origin;
    return this;
  }

  public ConceptDescriptorBuilder2 version(int version) {
    return this;
  }

  public PropertyBuilder property(String name, long id) {
    return new PropertyBuilder(name, id);
  }

  public AggregationLinkBuilder aggregate(String name, long id) {
    return new AggregationLinkBuilder(name, id);
  }

  public AssociationLinkBuilder associate(String name, long id) {
    return new AssociationLinkBuilder(name, id);
  }

  public ConceptDescriptor create() {
    return new Descriptor(this);
  }

  public final class PropertyBuilder {
    private final String myPropertyName;
    private final long myPropertyId;
    private SDataTypeId myType;

    PropertyBuilder(String name, long id) {
      myPropertyName = name;
      myPropertyId = id;
    }

    public PropertyBuilder type(SDataTypeId type) {
      myType = type;
      return this;
    }

    public PropertyBuilder origin(String origin) {
      return this;
    }

    public ConceptDescriptorBuilder2 done() {
      myProperties.add(new PropertyDescriptor(new SPropertyId(myId, myPropertyId), myPropertyName, myType));
      return ConceptDescriptorBuilder2.this;
    }
  }

  public final class AggregationLinkBuilder {
    private final String myLinkName;
    private final long myLinkId;
    private SConceptId myTarget;
    private boolean myOptional;
    private boolean myMultiple;

    AggregationLinkBuilder(String name, long id) {
      myLinkName = name;
      myLinkId = id;
    }

    public AggregationLinkBuilder target(long langHigh, long langLow, long conceptId) {
      myTarget = MetaIdFactory.conceptId(langHigh, langLow, conceptId);
      return this;
    }

    public AggregationLinkBuilder optional(boolean optional) {
      myOptional = optional;
      return this;
    }

    public AggregationLinkBuilder ordered(boolean ordered) {
      return this;
    }

    public AggregationLinkBuilder multiple(boolean multiple) {
      myMultiple = multiple;
      return this;
    }

    public AggregationLinkBuilder origin(String origin) {
      return this;
    }

    public ConceptDescriptorBuilder2 done() {
      myLinks.add(new LinkDescriptor(new SContainmentLinkId(myId, myLinkId), myLinkName, myTarget, myOptional, myMultiple));
      return ConceptDescriptorBuilder2.this;
    }
  }

  public final class AssociationLinkBuilder {
    private final String myLinkName;
    private final long myLinkId;
    private SConceptId myTarget;
    private boolean myOptional;

    AssociationLinkBuilder(String name, long id) {
      myLinkName = name;
      myLinkId = id;
    }

    public AssociationLinkBuilder target(long langHigh, long langLow, long conceptId) {
      myTarget = MetaIdFactory.conceptId(langHigh, langLow, conceptId);
      return this;
    }

    public AssociationLinkBuilder optional(boolean optional) {
      myOptional = optional;
      return this;
    }

    public AssociationLinkBuilder origin(String origin) {
      return this;
    }

    public ConceptDescriptorBuilder2 done() {
      myReferences.add(new ReferenceDescriptor(new SReferenceLinkId(myId, myLinkId), myLinkName, myTarget, myOptional));
      return ConceptDescriptorBuilder2.this;
    }
  }

  private static final class Descriptor implements ConceptDescriptor {
    private final ConceptDescriptorBuilder2 b;
    private final List<SConceptId> myParents;
    private final List<PropertyDescriptor> myProperties;
    private final List<LinkDescriptor> myLinks;
    private final List<ReferenceDescriptor> myReferences;

    Descriptor(ConceptDescriptorBuilder2 builder) {
      b = builder;
      myParents = Collections.unmodifiableList(new ArrayList<>(builder.myParents));
      myProperties = Collections.unmodifiableList(new ArrayList<>(builder.myProperties));
      myLinks = Collections.unmodifiableList(new ArrayList<>(builder.myLinks));
      myReferences = Collections.unmodifiableList(new ArrayList<>(builder.myReferences));
    }

    public SConceptId getId() {
      return b.myId;
    }

    public String getConceptFqName() {
      return b.myNamespace + ".structure." + b.myName;
    }

    public String getLanguageNamespace() {
      return b.myNamespace;
    }

    public String getName() {
      return b.myName;
    }

    public SConceptId getSuperConceptId() {
      return b.myInterface ? null : b.mySuper;
    }

    public List<SConceptId> getParentsIds() {
      return myParents;
    }

    public boolean isInterfaceConcept() {
      return b.myInterface;
    }

    public boolean isAbstract() {
      return b.myAbstract;
    }

    public boolean isRootable() {
      return b.myRootable;
    }

    public String getConceptAlias() {
      return b.myAlias;
    }

    public String getOrigin() {
      return b.myOrigin;
    }

    public List<PropertyDescriptor> getOwnProperties() {
      return myProperties;
    }

    public List<LinkDescriptor> getOwnLinks() {
      return myLinks;
    }

    public List<ReferenceDescriptor> getOwnReferences() {
      return myReferences;
    }

    @Override
    public String toString() {
      return getConceptFqName();
    }
  }
}
