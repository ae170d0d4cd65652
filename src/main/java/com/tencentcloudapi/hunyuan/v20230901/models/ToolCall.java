package com.tencentcloudapi.hunyuan.v20230901.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencentcloudapi.common.AbstractModel;

import java.util.HashMap;

public class ToolCall extends AbstractModel{

    /**
    * Id
注意：此字段可能返回 null，表示取不到有效值。
    */
    @SerializedName("Id")
    @Expose
    private String Id;

    /**
    * Type
注意：此字段可能返回 null，表示取不到有效值。
    */
    @SerializedName("Type")
    @Expose
    private String Type;

    /**
    * Function
注意：此字段可能返回 null，表示取不到有效值。
    */
    @SerializedName("Function")
    @Expose
    private ToolCallFunction Function;

    /**
    * Index
注意：此字段可能返回 null，表示取不到有效值。
    */
    @SerializedName("Index")
    @Expose
    private Long Index;

    /**
    * Get Id
注意：此字段可能返回 null，表示取不到有效值。
    * @return Id Id
注意：此字段可能返回 null，表示取不到有效值。
     */
    public String getId() {
        return this.Id;
    }

    /**
    * Set Id
注意：此字段可能返回 null，表示取不到有效值。
    * @param Id Id
注意：此字段可能返回 null，表示取不到有效值。
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    /**
    * Get Type
注意：此字段可能返回 null，表示取不到有效值。
    * @return Type Type
注意：此字段可能返回 null，表示取不到有效值。
     */
    public String getType() {
        return this.Type;
    }

    /**
    * Set Type
注意：此字段可能返回 null，表示取不到有效值。
    * @param Type Type
注意：此字段可能返回 null，表示取不到有效值。
     */
    public void setType(String Type) {
        this.Type = Type;
    }

    /**
    * Get Function
注意：此字段可能返回 null，表示取不到有效值。
    * @return Function Function
注意：此字段可能返回 null，表示取不到有效值。
     */
    public ToolCallFunction getFunction() {
        return this.Function;
    }

    /**
    * Set Function
注意：此字段可能返回 null，表示取不到有效值。
    * @param Function Function
注意：此字段可能返回 null，表示取不到有效值。
     */
    public void setFunction(ToolCallFunction Function) {
        this.Function = Function;
    }

    /**
    * Get Index
注意：此字段可能返回 null，表示取不到有效值。
    * @return Index Index
注意：此字段可能返回 null，表示取不到有效值。
     */
    public Long getIndex() {
        return this.Index;
    }

    /**
    * Set Index
注意：此字段可能返回 null，表示取不到有效值。
    * @param Index Index
注意：此字段可能返回 null，表示取不到有效值。
     */
    public void setIndex(Long Index) {
        this.Index = Index;
    }

    public ToolCall() {
    }

    /**
     * @param source source ToolCall
     */
    public ToolCall(ToolCall source) {
        if (source.Id != null) {
            this.Id = new String(source.Id);
        }
        if (source.Type != null) {
            this.Type = new String(source.Type);
        }
        if (source.Function != null) {
            this.Function = new ToolCallFunction(source.Function);
        }
        if (source.Index != null) {
            this.Index = new Long(source.Index);
        }
    }

    @Override
    public void toMap(HashMap<String, String> map, String prefix) {
        this.setParamSimple(map, prefix + "Id", this.Id);
        this.setParamSimple(map, prefix + "Type", this.Type);
        this.setParamObj(map, prefix + "Function.", this.Function);
        this.setParamSimple(map, prefix + "Index", this.Index);
    }
}
